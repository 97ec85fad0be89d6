/*
 * A class with no fields or methods of its own.
 */
package com.epages.product.category;

public class CategoryServiceEventListener {
}
