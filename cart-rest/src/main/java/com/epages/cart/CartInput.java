/*
 * Mutable holder for the optional starting values of a new cart. Setters store what they are given
 * without checks or copies, and isEmpty reports whether any of the four was set.
 */
package com.epages.cart;

import com.epages.service.api.model.LineItemInput;
import com.epages.service.api.model.TaxType;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * What a new cart starts with; all of it is optional.
 */
public class CartInput {

    private Currency currency;
    private TaxType taxType;
    private Locale locale;
    private List<LineItemInput> lineItems;

    /**
     * True when nothing is given.
     */
    public boolean isEmpty() {
        // Only null counts as missing, so an input whose line item list is set but empty is not
        // empty.
        return currency == null && taxType == null && locale == null && lineItems == null;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public TaxType getTaxType() {
        return taxType;
    }

    public void setTaxType(TaxType taxType) {
        this.taxType = taxType;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public List<LineItemInput> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<LineItemInput> lineItems) {
        this.lineItems = lineItems;
    }
}
