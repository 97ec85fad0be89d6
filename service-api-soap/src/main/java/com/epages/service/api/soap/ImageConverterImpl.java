/*
 * Builds image models from one or more SOAP attribute arrays. For each image classifier, in enum
 * order, find takes the first non-null value of that classifier's attribute, searching the arrays
 * in argument order. That path is then resolved against the shop's image base URI.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.Image;

import de.epages.ws.common.model.TAttribute;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class ImageConverterImpl implements ImageConverter {

	private final ImageBaseURI imageBaseURI;

	@Inject
	public ImageConverterImpl(ImageBaseURI imageBaseURI) {
		this.imageBaseURI = imageBaseURI;
	}

	@Override
	public List<Image> convert(String baseUri, TAttribute[]... attributes) {
		URI base = imageBaseURI.get(baseUri);
		List<Image> images = new ArrayList<>();
		// Enum order fixes the output order; a classifier found in no array is simply left out.
		for (Image.Classifier classifier : Image.Classifier.values()) {
			String path = find(classifier.toEp6AttributeValue(), attributes);
			if (path != null) {
				Image image = new Image();
				image.setClassifier(classifier);
				image.setUrl(base.resolve(path).toString());
				images.add(image);
			}
		}
		return images;
	}

	private static String find(String name, TAttribute[]... attributeSets) {
		for (TAttribute[] attributes : attributeSets) {
			for (TAttribute attribute : attributes) {
				// An attribute with a null value is passed over, so a later array can still supply
				// that size.
				if (name.equals(attribute.getName()) && attribute.getValue() != null) {
					return attribute.getValue();
				}
			}
		}
		return null;
	}
}
