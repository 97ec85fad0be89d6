/*
 * Tax treatment of a price amount. Price.Builder.setTaxModel maps names to it case-insensitively.
 */
package com.epages.service.api.model;

public enum TaxType {
    GROSS,
    NET,
    NONE
}
