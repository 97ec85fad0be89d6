/*
 * Fetches shipping methods from the shop's REST backend. Both public methods build a request for
 * the shipping-methods path with the context's locale as a query parameter, then read the response
 * as a list or as a single method.
 */
package com.epages.shipping;

import com.epages.ep6.rest.client.InvocationBuilderFactory;
import com.epages.shop.ShopRequestContext;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.UriBuilder;

final class ShippingMethodServiceEP6 implements ShippingMethodService {

    private static final String SHIPPING_METHODS = "shipping-methods";

    private final InvocationBuilderFactory invocationBuilderFactory;

    @Inject
    public ShippingMethodServiceEP6(InvocationBuilderFactory invocationBuilderFactory) {
        this.invocationBuilderFactory = invocationBuilderFactory;
    }

    @Override
    public List<ShippingMethod> getAll(ShopRequestContext shopRequestContext) {
        // An empty id makes the request target the collection itself. The anonymous GenericType
        // subclass keeps the List element type so the list can be deserialized.
        return getInvocationBuilder(shopRequestContext, "").get(new GenericType<List<ShippingMethod>>(){});
    }

    @Override
    public ShippingMethod get(ShopRequestContext shopRequestContext, String shippingMethodId) {
        return getInvocationBuilder(shopRequestContext, shippingMethodId).get(ShippingMethod.class);
    }

    private Invocation.Builder getInvocationBuilder(ShopRequestContext shopRequestContext, String shippingMethodId) {
        Map<String, Object[]> params = new HashMap<>();
        // Each value is an array so a parameter could carry several values; locale carries one,
        // its toString form such as de_DE.
        params.put("locale", new Object[]{shopRequestContext.getLocale().toString()});

        // The id becomes a further path segment, so id 42 gives shipping-methods/42.
        URI path = UriBuilder.fromPath(SHIPPING_METHODS)
                .path(shippingMethodId)
                .build();

        // The backend request is addressed by the shop's public id, not by the id taken from the
        // incoming URL.
        return invocationBuilderFactory.create(shopRequestContext.getShopPublicId(), path.toString(), params);
    }

}
