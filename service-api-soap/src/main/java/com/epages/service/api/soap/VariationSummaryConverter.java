/*
 * Converts one SOAP product info record of a variation into a summary that holds its attribute
 * selection and a link to the variation's path.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.VariationIdentifier;
import com.epages.service.api.model.VariationSummary;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.product11.model.TGetInfo_Return;

import java.util.List;

import javax.inject.Inject;

import org.springframework.core.convert.converter.Converter;

public class VariationSummaryConverter implements Converter<TGetInfo_Return, VariationSummary> {

	private final Converter<TAttribute[], List<VariationIdentifier>> variationIdentifierConverter;
	private final VariationLinkBuilder linkBuilder;

	@Inject
	public VariationSummaryConverter(Converter<TAttribute[], List<VariationIdentifier>> variationIdentifierConverter, VariationLinkBuilder linkBuilder) {
		this.variationIdentifierConverter = variationIdentifierConverter;
		this.linkBuilder = linkBuilder;
	}

	public VariationSummary convert(TGetInfo_Return variation) {
		VariationSummary summary = new VariationSummary();
		// The raw attribute array is converted by the injected identifier converter, which the
		// plugin binds to VariationIdentifierConverter.
		summary.setAttributeSelection(variationIdentifierConverter.convert(variation.getVariationAttributes()));
		// The path is set again on every conversion because the shared link builder keeps the path
		// as state between calls.
		summary.setLink(linkBuilder.withPath(variation.getPath()).build());
		return summary;
	}
}
