package com.epages.cart;

import com.epages.shop.AbstractAddress;
import com.epages.shop.Address;

import javax.inject.Inject;

/**
 * Service for updating cart shipping address using REST and SOAP.
 */
public class CartShippingAddressService extends CartAddressBaseService {

    /**
     * Constructor for the {@link CartShippingAddressService}.
     * @param cartServiceEP6Soap Service to update the SOAP part of the cart.
     * @param cartServiceEP6Rest Service to read the cart and the REST part of the cart.
     */
    @Inject
    public CartShippingAddressService(CartServiceEP6Soap cartServiceEP6Soap,
                                      CartServiceEP6Rest cartServiceEP6Rest) {
        super(cartServiceEP6Soap, cartServiceEP6Rest);
    }

    @Override
    protected void setAddress(Cart cart, AbstractAddress shippingAddress) {
        // Needs an Address; any other AbstractAddress subtype fails here with ClassCastException.
        cart.setShippingAddress((Address) shippingAddress);
    }
}
