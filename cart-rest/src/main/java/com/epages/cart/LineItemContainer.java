package com.epages.cart;

import com.epages.service.api.model.LineItem;
import com.epages.service.api.model.Price;

import java.util.ArrayList;
import java.util.List;

/**
 * A container class that holds all pricing relevant information about a basket.
 *
 */
public class LineItemContainer {

    /**
     * Total amount of the shopping cart including all taxes, shipping costs, and discounts.
     */
    private Price grandTotal;

    /**
     * Total amount of all product LineItems and all promotion LineItems excluding all taxes and not including shipping costs and discounts.
    */
    private Price totalBeforeTax;

    /**
     * Sum of all taxes for all product LineItems and for all promotion LineItems not including shipping costs and discounts.
     */
    private Price totalTax;

    /**
     * The total amount of all product LineItems without any adjustments.
     */
    private Price lineItemsSubTotal;

    /**
     * List of product LineItems of this basket. The product LineItems may include catalog product LineItems and product option LineItems.
     */
    private List<LineItem> productLineItems = new ArrayList<>();

    /**
     * Holds pricing data only and computes no totals. The price fields stay null until they are
     * set.
     */
    public Price getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Price grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Price getTotalBeforeTax() {
        return totalBeforeTax;
    }

    public void setTotalBeforeTax(Price totalBeforeTax) {
        this.totalBeforeTax = totalBeforeTax;
    }

    public Price getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Price totalTax) {
        this.totalTax = totalTax;
    }

    public Price getLineItemsSubTotal() {
        return lineItemsSubTotal;
    }

    public void setLineItemsSubTotal(Price lineItemsSubTotal) {
        this.lineItemsSubTotal = lineItemsSubTotal;
    }

    /**
     * Returns the stored list itself, so changes to it change this container.
     */
    public List<LineItem> getProductLineItems() {
        return productLineItems;
    }

    /**
     * Stores the given list as it is, null included. The list starts out empty, and only this
     * setter can make it null.
     */
    public void setProductLineItems(List<LineItem> productLineItems) {
        this.productLineItems = productLineItems;
    }
}
