/*
 * Applies an injected single-variation converter to each SOAP variation result in array order.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.VariationSummary;

import de.epages.ws.product11.model.TGetInfo_Return;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.core.convert.converter.Converter;

/**
 * The summaries of variations, in the order given.
 */
class VariationSummariesConverter {

	private final Converter<TGetInfo_Return, VariationSummary> converter;

	@Inject
	public VariationSummariesConverter(Converter<TGetInfo_Return, VariationSummary> converter) {
		this.converter = converter;
	}

	public List<VariationSummary> convert(TGetInfo_Return[] variations) {
		// The list is sized to the array, and every element yields one entry; a null from the
		// converter is kept as an element.
		List<VariationSummary> summaries = new ArrayList<>(variations.length);
		for (TGetInfo_Return variation : variations) {
			summaries.add(converter.convert(variation));
		}
		return summaries;
	}
}
