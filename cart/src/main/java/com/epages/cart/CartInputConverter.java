/*
 * Turns the REST CartInput used to create a cart into the basket service's create input. Currency,
 * tax model, language and locale, and product line items are copied into a new line item
 * container. An empty input yields null instead of a create request.
 */
package com.epages.cart;

import com.epages.service.api.model.LineItemInput;

import de.epages.ws.basket.model.TCreate_Input;
import de.epages.ws.basket.model.TLineItemContainerIn;
import de.epages.ws.basket.model.TProductLineItemIn;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.core.convert.converter.Converter;

final class CartInputConverter implements Converter<CartInput, TCreate_Input> {

	@Override
	public TCreate_Input convert(final CartInput cartInput) {
		if (cartInput.isEmpty()) {
			return null;
		}

		final TLineItemContainerIn lineItemContainer = new TLineItemContainerIn();
		if (cartInput.getCurrency() != null) {
			lineItemContainer.setCurrencyID(cartInput.getCurrency().getCurrencyCode());
		}

		if (cartInput.getTaxType() != null) {
			// The tax type's string form is lowercased for the SOAP tax model; for example, a
			// value whose toString is "GROSS" is sent as "gross".
			lineItemContainer.setTaxModel(cartInput.getTaxType().toString().toLowerCase());
		}

		if (cartInput.getLocale() != null) {
			lineItemContainer.setLanguageCode(cartInput.getLocale().getLanguage());
			// The locale ID is set only when the locale has a country. Locale "de_DE" gives
			// language "de" and locale ID "de_DE", while Locale "de" gives only language "de".
			if (StringUtils.isNotBlank(cartInput.getLocale().getCountry())) {
				lineItemContainer.setLocaleID(cartInput.getLocale().toString());
			}
		}

		if (cartInput.getLineItems() != null) {
			lineItemContainer.setProductLineItems(convert(cartInput.getLineItems()));
		} else {
			// Missing line items become an empty array rather than null, so the container always
			// carries a product line item array.
			lineItemContainer.setProductLineItems(new TProductLineItemIn[0]);
		}

		final TCreate_Input basket = new TCreate_Input();
		basket.setLineItemContainer(lineItemContainer);
		return basket;
	}

	private TProductLineItemIn[] convert(final List<LineItemInput> lineItemInputs) {
		// Items are converted one to one in list order; only the product ID and quantity are
		// carried over.
		final TProductLineItemIn[] productLineItems = new TProductLineItemIn[lineItemInputs.size()];
		for (int i = 0; i < lineItemInputs.size(); i++) {
			productLineItems[i] = convert(lineItemInputs.get(i));
		}
		return productLineItems;
	}

	private TProductLineItemIn convert(final LineItemInput lineItemInput) {
		final TProductLineItemIn tProductLineItemIn = new TProductLineItemIn();
		tProductLineItemIn.setProduct(lineItemInput.getProductId());
		tProductLineItemIn.setQuantity(lineItemInput.getQuantity());
		return tProductLineItemIn;
	}
}
