/*
 * Holds the totals of a set of line items, namely grand total, total before tax and tax, along
 * with the product line items themselves.
 */
package com.epages.service.api.model;

import java.util.ArrayList;
import java.util.List;

public class LineItemContainer {

    private Price grandTotal;
    private Price totalBeforeTax;
    private Price totalTax;
    /**
     * Starts as an empty list, so the getter never returns null unless the setter is given null.
     * The setter keeps the given list as is, and callers share it.
     */
    private List<LineItem> productLineItems = new ArrayList<LineItem>();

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

    public List<LineItem> getProductLineItems() {
        return productLineItems;
    }

    public void setProductLineItems(List<LineItem> productLineItems) {
        this.productLineItems = productLineItems;
    }

}
