/*
 * Product line items read through SOAP become update input items that keep only product and
 * quantity, with array order and length unchanged.
 */
package com.epages.cart;

import de.epages.ws.basket.model.TProductLineItemIn;
import de.epages.ws.basket.model.TProductLineItemOut;

import org.springframework.core.convert.converter.Converter;

final class ProductLineItemsConverterFromSoapGetToSoapUpdate
	implements Converter<TProductLineItemOut[], TProductLineItemIn[]> {

	@Override
	public TProductLineItemIn[] convert(TProductLineItemOut[] productLineItemsOut) {
		// A null input array yields an empty array of length 0 instead of null.
		int length = productLineItemsOut != null ? productLineItemsOut.length : 0;
		TProductLineItemIn[] productLineItemsIn = new TProductLineItemIn[length];
		for (int i = 0; i < length; i++) {
			productLineItemsIn[i] = convertProductLineItem(productLineItemsOut[i]);
		}
		return productLineItemsIn;
	}

	private TProductLineItemIn convertProductLineItem(TProductLineItemOut productLineItemOut) {
		TProductLineItemIn productLineItemIn = new TProductLineItemIn();
		productLineItemIn.setProduct(productLineItemOut.getProduct());
		productLineItemIn.setQuantity(productLineItemOut.getQuantity());
		return productLineItemIn;
	}

}
