/*
 * REST entry point for a shop's carts. POST creates a cart from the request body and GET reads one
 * by id, both delegating to the bound cart service. Access is restricted to the listed roles and
 * checked against the shop id in the path.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.shop.ShopIdAuthorization;

import java.net.URI;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

@Path("shops/{shopId}/carts")
@RolesAllowed({"sf", "products_read"})
@ShopIdAuthorization
public final class CartResource {
    private final CartService service;

    @Inject
    public CartResource(CartService service) {
        this.service = service;
    }

    @POST
    @Produces(value = {"application/vnd.epages.v1+json", MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(@PathParam("shopId") String shopId, @Valid CartInput cartIn) {
        Cart cart = service.create(shopId, cartIn);

        // Builds the Location URI from this class's @Path template, filling {shopId} and appending
        // the new cart's id. Shop s and cart c give shops/s/carts/c.
        URI cartUri = UriBuilder.fromResource(CartResource.class)
                .path(cart.getCartId().getValue())
                .build(shopId);

        // Answers 201 Created with the new cart as the body.
        return Response.created(cartUri).entity(cart).build();
    }

    @GET
    @Path("{cartId}")
    @Produces(value = {"application/vnd.epages.v1+json", MediaType.APPLICATION_JSON})
    public Response get(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId) {
        Cart cart = service.get(shopId, cartId);

        return Response.ok(cart).build();
    }
}
