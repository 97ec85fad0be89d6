package com.epages.service.api.soap;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import de.epages.ws.common.model.TAttribute;

import org.springframework.core.convert.converter.Converter;

/**
 * The variation attributes of a product by name; a master has the values of all its variations.
 */
class VariationMultimapConverter implements Converter<TAttribute[], Multimap<String, String>> {

	@Override
	public Multimap<String, String> convert(TAttribute[] attributes) {
		Multimap<String, String> selection = LinkedHashMultimap.create();
		if (attributes != null) {
			for (TAttribute attribute : attributes) {
				selection.put(attribute.getName(), attribute.getValue());
			}
		}
		return selection;
	}
}
