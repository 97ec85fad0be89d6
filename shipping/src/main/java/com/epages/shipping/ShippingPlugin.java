/*
 * Registers the shipping REST feature by binding the resource to JAX-RS and the service interface
 * to its backend implementation. It also provides the shop's shipping-methods URL.
 */
package com.epages.shipping;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.epages.shop.Shop;
import com.epages.ws.rs.UriInfoService;
import com.google.inject.Provides;

import java.net.URI;

import javax.inject.Named;

@Feature("RestApi")
public final class ShippingPlugin extends AbstractPlugin {

    @Override
    protected void configure() {
        bindToJaxRs(ShippingMethodsResource.class);
        bind(ShippingMethodService.class).to(ShippingMethodServiceEP6.class);
    }

    @Provides
    @Named("shippingMethodsUrl")
    URI provideShippingMethodsUrl(UriInfoService uriInfoService, Shop shop) {
        // The resource's path template has one variable, shopId, which the shop's public id fills.
        return uriInfoService.getBaseUriBuilder()
                .path(ShippingMethodsResource.class)
                .build(shop.getPublicId());
    }
}
