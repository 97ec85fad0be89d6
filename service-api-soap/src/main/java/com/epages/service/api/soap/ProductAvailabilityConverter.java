/*
 * Reads the product's "Availability" attribute and maps its text to the Product.Availability
 * constant of the same name.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.Product;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.product11.model.TGetInfo_Return;

import org.springframework.core.convert.converter.Converter;

/**
 * The stock state of the product's "Availability" attribute; null without it.
 */
class ProductAvailabilityConverter implements Converter<TGetInfo_Return, Product.Availability> {

	/**
	 * Also listed in ProductAdditionalAttributes, so the attribute is requested with every
	 * product.
	 */
	static final String AVAILABILITY = "Availability";

	@Override
	public Product.Availability convert(TGetInfo_Return product) {
		for (TAttribute attribute : product.getAttributes()) {
			if (AVAILABILITY.equals(attribute.getName())) {
				// Enum valueOf needs an exact constant name: any other text throws
				// IllegalArgumentException, and a null value throws NullPointerException.
				return Product.Availability.valueOf(attribute.getValue());
			}
		}
		return null;
	}
}
