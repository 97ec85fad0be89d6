package com.epages.service.api.model;

/**
 * A product and its quantity, to add to a cart or to change a line item.
 */
public class LineItemInput {

    private String productId;
    private Float quantity;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }
}
