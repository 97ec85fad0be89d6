package com.epages.service.api.soap;

import com.epages.service.api.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The product attributes that the converters read, asked for with every product request.
 */
class ProductAdditionalAttributes {

	private static final String[] NAMES = {"GUID", "AvailabilityText", "CanAddToBasket", "IsSpecialOffer",
			ProductAvailabilityConverter.AVAILABILITY, SlideshowAttributeConverter.USE_SLIDESHOW};

	public String[] get() {
		List<String> names = new ArrayList<>(List.of(NAMES));
		for (Image.Classifier classifier : Image.Classifier.values()) {
			names.add(classifier.toEp6AttributeValue());
		}
		return names.toArray(new String[0]);
	}
}
