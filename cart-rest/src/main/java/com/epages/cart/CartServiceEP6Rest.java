/*
 * Reads carts from the shop's REST API and passes each through the cart converter before returning
 * it. Creation is not supported here and throws. The address services use this class to load a
 * cart before and after a SOAP address update.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.ep6.rest.client.InvocationBuilderFactory;
import com.epages.ws.rs.ext.WebApplicationClientException;

import javax.inject.Inject;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Invocation;

import org.apache.commons.lang3.NotImplementedException;
import org.springframework.core.convert.converter.Converter;

class CartServiceEP6Rest implements CartService {
    private final InvocationBuilderFactory invocationBuilderFactory;
    private final Converter<Cart, Cart> cartConverter;

    @Inject
    public CartServiceEP6Rest(InvocationBuilderFactory invocationBuilderFactory,
                              Converter<Cart, Cart> cartConverter) {
        this.invocationBuilderFactory = invocationBuilderFactory;
        this.cartConverter = cartConverter;
    }

    @Override
    public Cart get(String shopId, GUID cartId) {
        // The GUID's string form is appended to the path, so cart c becomes "/carts/c".
        Invocation.Builder builder = invocationBuilderFactory.create(shopId, "/carts/" + cartId);
        Invocation invocation = builder.accept("application/vnd.epages.v1+json, application/json").buildGet();

        try {
            // invoke(Class) reads the body as a Cart and throws WebApplicationException when the
            // status is not successful. The result is then run through the link-rewriting
            // converter.
            return cartConverter.convert(invocation.invoke(Cart.class));
        } catch (WebApplicationException e) {
            // A failed response is rethrown wrapped in WebApplicationClientException.
            throw new WebApplicationClientException(e);
        }
    }

    @Override
    public Cart create(String shopId, CartInput cartInput) {
        // Any call to create fails, so cart creation must go through the SOAP service.
        throw new NotImplementedException("Use the SOAP service until this is implemented!");
    }
}
