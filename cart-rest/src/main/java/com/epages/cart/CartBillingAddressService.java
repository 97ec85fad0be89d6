/*
 * Billing variant of the shared address flow: it only places the given address in the cart's
 * billing slot.
 */
package com.epages.cart;

import com.epages.shop.AbstractAddress;

import javax.inject.Inject;

public class CartBillingAddressService extends CartAddressBaseService {

    @Inject
    public CartBillingAddressService(CartServiceEP6Soap cartServiceEP6Soap, CartServiceEP6Rest cartServiceEP6Rest) {
        super(cartServiceEP6Soap, cartServiceEP6Rest);
    }

    @Override
    protected void setAddress(Cart cart, AbstractAddress address) {
        // The cast succeeds for null, which is how deleteAddress clears the billing address. Any
        // address that is not a BillingAddress throws ClassCastException.
        cart.setBillingAddress((BillingAddress) address);
    }
}
