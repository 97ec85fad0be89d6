/*
 * Carries one cart line as plain getters and setters. By extending Spring HATEOAS ResourceSupport,
 * it also holds the links added to it. Each field is set on its own: nothing here computes the
 * line price from the single item price and the quantity, or checks that the three agree.
 */
package com.epages.service.api.model;

import com.epages.commons.guid.GUID;
import com.epages.quantity.Quantity;

import org.springframework.hateoas.ResourceSupport;

/**
 * A product line item of a cart, with its links.
 */
public class LineItem extends ResourceSupport {

    /**
     * Kept as a field of its own because ResourceSupport's getId() returns the self link, not an
     * identifier string.
     */
    private String lineItemId;
    private GUID productId;
    private String name;
    private String sku;
    private Quantity quantity;
    private Price singleItemPrice;
    private Price lineItemPrice;

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public GUID getProductId() {
        return productId;
    }

    public void setProductId(GUID productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Price getSingleItemPrice() {
        return singleItemPrice;
    }

    public void setSingleItemPrice(Price singleItemPrice) {
        this.singleItemPrice = singleItemPrice;
    }

    public Price getLineItemPrice() {
        return lineItemPrice;
    }

    public void setLineItemPrice(Price lineItemPrice) {
        this.lineItemPrice = lineItemPrice;
    }
}
