/*
 * Holds a base price: the product quantity, a reference quantity and the price for that reference
 * quantity. It also holds a display string that is built lazily and then cached.
 */
package com.epages.service.api.model;

import com.epages.quantity.Quantity;

import java.text.NumberFormat;

public final class BasePrice {
    private Quantity refQuantity;
    private Price refPrice;
    private String formatted;
    private Quantity quantity;

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Quantity getRefQuantity() {
        return refQuantity;
    }

    public void setRefQuantity(Quantity refQuantity) {
        this.refQuantity = refQuantity;
    }

    public Price getRefPrice() {
        return refPrice;
    }

    public void setRefPrice(Price refPrice) {
        this.refPrice = refPrice;
    }

    /**
     * The string is computed once and cached. Later calls to setRefQuantity or setRefPrice do not
     * refresh it, but setFormatted(null) forces a rebuild on the next call.
     */
    public String getFormatted() {
        if (formatted == null) {
            formatted = formatted();
        }
        return formatted;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    /**
     * Needs refPrice and refQuantity to be set. The number is formatted with refPrice's locale.
     * For example, a reference amount of 100 with unit g gives "100 g = " followed by refPrice's
     * own formatted text.
     */
    private String formatted() {
        return NumberFormat.getNumberInstance(refPrice.getLocale()).format(refQuantity.getAmount()) +
                " " + getRefQuantity().getUnit() + " = " + refPrice.getFormatted();
    }
}
