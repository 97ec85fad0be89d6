/*
 * Translates a REST cart creation request into the SOAP basket create input. Currency, tax model,
 * language and locale go into a line item container, and each requested line item becomes a
 * product line with its quantity. Optional fields that are missing stay unset on the container,
 * while the line item array is never left null.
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
    public TCreate_Input convert(CartInput cartInput) {

        // An empty input gives null rather than a create input, so callers must handle null.
        if (cartInput.isEmpty()) {
            return null;
        }

        TLineItemContainerIn lineItemContainer = new TLineItemContainerIn();
        if (cartInput.getCurrency() != null) {
            lineItemContainer.setCurrencyID(cartInput.getCurrency().getCurrencyCode());
        }
        if (cartInput.getTaxType() != null) {
            // The tax type's string form is lowercased for the SOAP tax model; GROSS, for example,
            // becomes "gross".
            lineItemContainer.setTaxModel(cartInput.getTaxType().toString().toLowerCase());
        }
        if (cartInput.getLocale() != null) {
            lineItemContainer.setLanguageCode(cartInput.getLocale().getLanguage());
            // The locale ID is sent only when the locale has a country. Locale de_DE gives
            // language "de" and locale ID "de_DE", while plain "de" sets only the language.
            if (StringUtils.isNotBlank(cartInput.getLocale().getCountry())) {
                lineItemContainer.setLocaleID(cartInput.getLocale().toString());
            }
        }
        if (cartInput.getLineItems() != null) {
            lineItemContainer.setProductLineItems(convert(cartInput.getLineItems()));
        } else {
            // A missing line item list becomes an empty array.
            lineItemContainer.setProductLineItems(new TProductLineItemIn[0]);
        }

        TCreate_Input basket = new TCreate_Input();
        basket.setLineItemContainer(lineItemContainer);
        return basket;
    }

    /**
     * Keeps the input order: list position i becomes array element i.
     */
    private TProductLineItemIn[] convert(List<LineItemInput> lineItemInputs) {
        TProductLineItemIn[] productLineItems = new TProductLineItemIn[lineItemInputs.size()];
        for (int i = 0; i < lineItemInputs.size(); i++) {
            productLineItems[i] = convert(lineItemInputs.get(i));
        }
        return productLineItems;
    }

    private TProductLineItemIn convert(LineItemInput lineItemInput) {
        TProductLineItemIn tProductLineItemIn = new TProductLineItemIn();
        // Only the product id and the quantity are copied from the input.
        tProductLineItemIn.setProduct(lineItemInput.getProductId());
        tProductLineItemIn.setQuantity(lineItemInput.getQuantity());
        return tProductLineItemIn;
    }

}
