/*
 * Backs the attribute map with a HashMap that starts empty. The map itself is returned, so callers
 * change it in place.
 */
package com.epages.product.attribute;

import java.util.HashMap;
import java.util.Map;

public final class AttributeMapperImpl implements AttributeMapper {

	private final Map<String, String> attributes = new HashMap<>();

	@Override
	public Map<String, String> getAttributes() {
		return attributes;
	}
}
