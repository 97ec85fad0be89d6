/*
 * Answers GET on a shop's locales path by copying the injected Shop's default locale and locale
 * list into a fresh ShopLocales and returning it as versioned JSON. The shopId path segment is not
 * read here; the shop comes from the injected Shop.
 */
package com.epages.rest.api;

import static javax.ws.rs.core.Response.ok;

import com.epages.oauth1.OAuth1ShopIdAuthorization;
import com.epages.shop.Shop;
import com.epages.shop.ShopLocales;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("shops/{shopId}/locales")
@RolesAllowed({ Role.SF, Role.ADMIN })
@OAuth1ShopIdAuthorization
public final class LocalesResource {

    private final Shop shop;

    @Inject
    public LocalesResource(final Shop shop) {
        this.shop = shop;
    }

    @GET
    @Produces(MediaType.APPLICATION_VND_V1_JSON)
    public Response get() {
        ShopLocales shopLocales = new ShopLocales();
        shopLocales.setDefaultLocale(shop.getDefaultLocale());
        shopLocales.setItems(shop.getLocales());
        return ok(shopLocales).build();
    }
}
