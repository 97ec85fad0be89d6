/*
 * Exposes shipping methods over HTTP under a shop's path, limited to the sf and admin roles and to
 * shop-id OAuth1 authorization. Each GET builds a shop request context from the shop id and the
 * optional locale query parameter. It passes that context to the injected service and wraps the
 * result in a 200 response with the versioned JSON media type.
 */
package com.epages.shipping;

import com.epages.oauth1.OAuth1ShopIdAuthorization;
import com.epages.shop.ShopRequestContext;
import com.epages.shop.ShopRequestContextService;

import java.util.Locale;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.ws.rs.Encoded;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("shops/{shopId}/shipping-methods")
@RolesAllowed({ "sf", "admin" })
@OAuth1ShopIdAuthorization
public final class ShippingMethodsResource {

    private final ShippingMethodService methodService;
    private final ShopRequestContextService shopService;

    @Inject
    public ShippingMethodsResource(ShippingMethodService methodService,
            ShopRequestContextService shopService) {
        this.methodService = methodService;
        this.shopService = shopService;
    }

    @GET
    @Produces("application/vnd.epages.v1+json")
    public Response getAll(@PathParam("shopId") String shopId,
            @QueryParam("locale") Locale locale) {
        // Locale is null when the query parameter is absent, and the context builder receives it
        // unchanged.
        ShopRequestContext shopRequestContext = shopService.getBuilder(shopId)
                .requestedLocale(locale).build();
        return Response.ok(methodService.getAll(shopRequestContext)).build();
    }

    @GET @Path("{id}")
    @Produces("application/vnd.epages.v1+json")
    public Response get(@PathParam("shopId") String shopId,
            @Encoded @PathParam("id") String id,
            @QueryParam("locale") Locale locale) {
        ShopRequestContext shopRequestContext = shopService.getBuilder(shopId)
                .requestedLocale(locale).build();

        return Response.ok(methodService.get(shopRequestContext, id)).build();
    }


}
