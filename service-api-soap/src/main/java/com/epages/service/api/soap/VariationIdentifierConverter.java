/*
 * Turns variation attributes into name and value pairs in the same order.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.VariationIdentifier;

import de.epages.ws.common.model.TAttribute;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

/**
 * The variation attributes of a variation as name and value pairs.
 */
class VariationIdentifierConverter implements Converter<TAttribute[], List<VariationIdentifier>> {

	@Override
	public List<VariationIdentifier> convert(TAttribute[] attributes) {
		List<VariationIdentifier> identifiers = new ArrayList<>();
		// A null array gives an empty list. Each attribute yields one identifier, with duplicates
		// kept.
		if (attributes != null) {
			for (TAttribute attribute : attributes) {
				VariationIdentifier identifier = new VariationIdentifier();
				identifier.setName(attribute.getName());
				identifier.setValue(attribute.getValue());
				identifiers.add(identifier);
			}
		}
		return identifiers;
	}
}
