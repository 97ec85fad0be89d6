/*
 * Combines the SOAP and REST cart services. Create makes the cart through SOAP, which yields only
 * its GUID, then reads the whole cart back through REST. Get reads only through REST.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;

import javax.inject.Inject;

/**
 * Implementation of the {@link CartService}
 */
final class CartServiceImpl implements CartService {

    private final CartServiceEP6Soap cartServiceEP6Soap;
    private final CartService cartServiceEP6Rest;

    @Inject
    public CartServiceImpl(CartServiceEP6Soap cartServiceEP6Soap, CartServiceEP6Rest cartServiceEP6Rest) {
        this.cartServiceEP6Soap = cartServiceEP6Soap;
        this.cartServiceEP6Rest = cartServiceEP6Rest;
    }

    @Override
    public Cart create(String shopId, CartInput cartInput) {
        GUID cartId = cartServiceEP6Soap.create(shopId, cartInput);
        return cartServiceEP6Rest.get(shopId, cartId);
    }

    @Override
    public Cart get(String shopId, GUID cartId) {
        return cartServiceEP6Rest.get(shopId, cartId);
    }

}
