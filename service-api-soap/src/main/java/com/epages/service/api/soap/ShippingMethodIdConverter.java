/*
 * Singleton converter that strips the shop and shipping-methods prefix from a path, leaving the
 * trailing segment.
 */
package com.epages.service.api.soap;

import org.springframework.core.convert.converter.Converter;

enum ShippingMethodIdConverter implements Converter<String, String> {

	INSTANCE;

	private static final String REMOVE_PATTERN = "/Shops/.+/ShippingMethods/";

	@Override
	public String convert(String path) {
		// For example, "/Shops/A/ShippingMethods/Express" becomes "Express".
		return path.replaceAll(REMOVE_PATTERN, "");
	}
}
