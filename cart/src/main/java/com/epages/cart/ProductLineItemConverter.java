/*
 * One SOAP product line item becomes an API LineItem. The enclosing container supplies the locale
 * for the quantity and the currency, tax model and locale for both prices.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.quantity.QuantityService;
import com.epages.service.api.model.LineItem;

import de.epages.ws.basket.model.TLineItemContainerOut;
import de.epages.ws.basket.model.TProductLineItemOut;

import javax.inject.Inject;

import org.apache.commons.lang.LocaleUtils;

class ProductLineItemConverter {

	private final LineItemContainerPriceConverter priceConverter;

	private final QuantityService qtyService;

	@Inject
	public ProductLineItemConverter(LineItemContainerPriceConverter priceConverter, QuantityService qtyService) {
		this.priceConverter = priceConverter;
		this.qtyService = qtyService;
	}

	public LineItem convert(TLineItemContainerOut tLineItemContainerOut, TProductLineItemOut tProductLineItemOut) {
		LineItem item = new LineItem();
		item.setName(tProductLineItemOut.getName());
		item.setSku(tProductLineItemOut.getSKU());
		// The quantity combines the amount and order unit with a Locale parsed from the
		// container's locale id string by LocaleUtils.
		item.setQuantity(qtyService.create(tProductLineItemOut.getQuantity(), tProductLineItemOut.getOrderUnit(),
			LocaleUtils.toLocale(tLineItemContainerOut.getLocaleID())));
		// The SOAP alias serves as the line item id, which CartResource receives as lineItemId in
		// its update and delete paths.
		item.setLineItemId(tProductLineItemOut.getAlias());
		item.setLineItemPrice(priceConverter.convert(tLineItemContainerOut, tProductLineItemOut.getLineItemPrice()));
		item.setSingleItemPrice(priceConverter.convert(tLineItemContainerOut, tProductLineItemOut.getBasePrice()));
		// The product reference is wrapped as a GUID; CartResource later builds the product link
		// from it.
		item.setProductId(new GUID(tProductLineItemOut.getProduct()));
		return item;
	}
}
