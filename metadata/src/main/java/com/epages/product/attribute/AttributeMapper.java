package com.epages.product.attribute;

import java.util.Map;

/**
 * The raw attribute map of a shop.
 */
public interface AttributeMapper {

	Map<String, String> getAttributes();
}
