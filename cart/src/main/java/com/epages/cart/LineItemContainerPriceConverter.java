/*
 * A Price is built from a given amount plus the container's tax model, currency and locale, so all
 * prices of one container share these settings.
 */
package com.epages.cart;

import com.epages.service.api.model.Price;

import de.epages.ws.basket.model.TLineItemContainerOut;

import javax.annotation.Nullable;
import javax.inject.Inject;

public final class LineItemContainerPriceConverter {

	@Inject
	public LineItemContainerPriceConverter() {
	}

	@Nullable
	public Price convert(@Nullable TLineItemContainerOut tLineItemContainerOut, Float amount) {
		// A null container gives a null price; the amount is not checked and is passed to the
		// builder as it is, even when null.
		if (tLineItemContainerOut == null) {
			return null;
		}
		Price.Builder builder = Price.create();
		builder.setAmount(amount);
		builder.setTaxModel(tLineItemContainerOut.getTaxModel());
		builder.setCurrency(tLineItemContainerOut.getCurrencyID());
		builder.setLocale(tLineItemContainerOut.getLocaleID());
		return builder.build();
	}

}
