/*
 * Turns one SOAP price into a Price, or null when the price or its amount is missing. Locale,
 * amount, tax model and currency ID are copied onto the builder.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.Price;

import de.epages.ws.product11.model.TProductPrice;

import java.util.Locale;

final class ProductPriceConverterImpl implements ProductPriceConverter {

	@Override
	public Price convert(TProductPrice tProductPrice, Locale locale) {
		if (tProductPrice == null || tProductPrice.getPrice() == null){
			return null;
		}
		
		final Price.Builder builder = Price.create();
        builder.setLocale(locale);
		builder.setAmount(tProductPrice.getPrice());
		builder.setTaxModel(tProductPrice.getTaxModel());
	    builder.setCurrency(tProductPrice.getCurrencyID());
        return builder.build();
	}
}
