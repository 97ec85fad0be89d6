/*
 * Plain mutable bean for a cart: its id, its line item container and a billing and a shipping
 * address. Each field is read and written only through its getter and setter, with no checks, so
 * any of them may be null and setting one leaves the others as they are.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.shop.Address;

/**
 * A cart of a shop as the shop system's REST interface answers it.
 */
public class Cart {

    private GUID cartId;
    private LineItemContainer lineItemContainer;
    /**
     * The billing address uses this package's BillingAddress subclass, while the shipping address
     * on the next line is typed as the shop package's Address.
     */
    private BillingAddress billingAddress;
    private Address shippingAddress;

    public GUID getCartId() {
        return cartId;
    }

    public void setCartId(GUID cartId) {
        this.cartId = cartId;
    }

    public LineItemContainer getLineItemContainer() {
        return lineItemContainer;
    }

    public void setLineItemContainer(LineItemContainer lineItemContainer) {
        this.lineItemContainer = lineItemContainer;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
