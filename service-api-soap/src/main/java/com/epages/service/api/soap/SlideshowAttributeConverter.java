/*
 * Reads a product's "UseSlideshow" attribute as a Boolean.
 */
package com.epages.service.api.soap;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.product11.model.TGetInfo_Return;

import org.springframework.core.convert.converter.Converter;

/**
 * Whether the product shows a slideshow: its "UseSlideshow" attribute is "1".
 */
class SlideshowAttributeConverter implements Converter<TGetInfo_Return, Boolean> {

	static final String USE_SLIDESHOW = "UseSlideshow";

	@Override
	public Boolean convert(TGetInfo_Return product) {
		for (TAttribute attribute : product.getAttributes()) {
			if (USE_SLIDESHOW.equals(attribute.getName())) {
				// Only the exact text "1" counts as true; the first attribute with that name
				// decides.
				return "1".equals(attribute.getValue());
			}
		}
		// No such attribute gives false rather than null.
		return false;
	}
}
