/*
 * Sort order values, lower case to match ProductService.getAll's order argument.
 */
package com.epages.service.api.model;

public enum SortDirection {
    asc, desc
}
