/*
 * A SOAP line-item container becomes the API LineItemContainer here. Its three totals go through
 * LineItemContainerPriceConverter and each product line item goes through
 * ProductLineItemConverter. Both converters receive the whole container, so every price and
 * quantity uses its currency, tax model and locale.
 */
package com.epages.cart;

import com.epages.service.api.model.LineItem;
import com.epages.service.api.model.LineItemContainer;

import de.epages.ws.basket.model.TLineItemContainerOut;
import de.epages.ws.basket.model.TProductLineItemOut;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LineItemContainerConverter {

	private final ProductLineItemConverter pliConverter;

	private final LineItemContainerPriceConverter priceConverter;

	@Inject
	public LineItemContainerConverter(ProductLineItemConverter pliConverter,
		final LineItemContainerPriceConverter priceConverter) {
		this.pliConverter = pliConverter;
		this.priceConverter = priceConverter;
	}

	public LineItemContainer convert(TLineItemContainerOut tLineItemContainerOut) {
		LineItemContainer container = new LineItemContainer();
		// The SOAP container must not be null here, because its getters run before the price
		// converter's own null check.
		container.setGrandTotal(priceConverter.convert(tLineItemContainerOut, tLineItemContainerOut.getGrandTotal()));
		container.setTotalBeforeTax(
			priceConverter.convert(tLineItemContainerOut, tLineItemContainerOut.getTotalBeforeTax()));
		container.setTotalTax(priceConverter.convert(tLineItemContainerOut, tLineItemContainerOut.getTotalTax()));
		// The list is attached before it is filled, so the container always holds a list, which
		// stays empty when the SOAP product line item array is null.
		List<LineItem> productLineItems = new ArrayList<LineItem>();
		container.setProductLineItems(productLineItems);
		if (tLineItemContainerOut.getProductLineItems() != null) {
			for (TProductLineItemOut soapProductLineItem : tLineItemContainerOut.getProductLineItems()) {
				productLineItems.add(pliConverter.convert(tLineItemContainerOut, soapProductLineItem));
			}
		}
		return container;
	}
}
