/*
 * A basket container read through SOAP getInfo becomes the input form for SOAP update. Currency,
 * language, locale and tax model are copied, and product line items go to the injected array
 * converter. Totals are not copied, and null input yields null.
 */
package com.epages.cart;

import de.epages.ws.basket.model.TLineItemContainerIn;
import de.epages.ws.basket.model.TLineItemContainerOut;
import de.epages.ws.basket.model.TProductLineItemIn;
import de.epages.ws.basket.model.TProductLineItemOut;

import javax.inject.Inject;

import org.springframework.core.convert.converter.Converter;

final class LineItemContainerConverterFromSoapGetToSoapUpdate
	implements Converter<TLineItemContainerOut, TLineItemContainerIn> {

	private final Converter<TProductLineItemOut[], TProductLineItemIn[]> converter;

	@Inject
	public LineItemContainerConverterFromSoapGetToSoapUpdate(
		Converter<TProductLineItemOut[], TProductLineItemIn[]> converter) {
		this.converter = converter;
	}

	@Override
	public TLineItemContainerIn convert(TLineItemContainerOut lineItemContainerOut) {
		if (lineItemContainerOut == null) {
			return null;
		}
		TLineItemContainerIn lineItemContainerIn = new TLineItemContainerIn();
		lineItemContainerIn.setCurrencyID(lineItemContainerOut.getCurrencyID());
		lineItemContainerIn.setLanguageCode(lineItemContainerOut.getLanguageCode());
		lineItemContainerIn.setLocaleID(lineItemContainerOut.getLocaleID());
		lineItemContainerIn.setTaxModel(lineItemContainerOut.getTaxModel());
		// With ProductLineItemsConverterFromSoapGetToSoapUpdate as the converter, a null array
		// becomes an empty array here.
		lineItemContainerIn.setProductLineItems(converter.convert(lineItemContainerOut.getProductLineItems()));
		return lineItemContainerIn;
	}

}
