/*
 * Serves creating, re-quantifying and deleting a cart's line items as JSON endpoints for one shop,
 * limited to the listed roles. Each handler passes the path ids and request body to the injected
 * line item service and wraps the cart it returns in the response. The service is the only state
 * the handlers share.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.LineItemInput;
import com.epages.shop.ShopIdAuthorization;

import java.net.URI;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

/**
 * Line items of a cart. Every operation answers with the whole cart after the change.
 */
@Path("shops/{shopId}/carts")
@RolesAllowed({"sf", "products_read"})
@ShopIdAuthorization
public final class CartLineItemResource {
    // The plugin binds this to CartLineItemServiceImpl, which writes through the SOAP basket
    // service and then reads the cart again.
    private final CartLineItemService lineItemService;

    @Inject
    public CartLineItemResource(CartLineItemService lineItemService) {
        this.lineItemService = lineItemService;
    }

    // Answers 201. The Location points at the cart, not at the new line item.
    @POST
    @Path("{cartId}/line-items")
    @Produces(value = {"application/vnd.epages.v1+json", MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createLineItem(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId, LineItemInput item) {
        // The Location below uses the cart id from the returned cart rather than the cartId path
        // parameter.
        Cart updatedCart = lineItemService.createLineItem(shopId, cartId, item);

        // build(shopId) fills the {shopId} template, e.g. shops/{shopId}/carts/{cartId}.
        URI cartUri = UriBuilder.fromResource(CartResource.class)
                .path(updatedCart.getCartId().getValue())
                .build(shopId);

        return Response.created(cartUri).entity(updatedCart).build();
    }

    // Changes the quantity of one line item.
    @PUT
    @Path("{cartId}/line-items/{lineItemId}")
    @Produces(value = {"application/vnd.epages.v1+json", MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateLineItem(@PathParam("shopId") String shopId,
                                   @PathParam("cartId") GUID cartId,
                                   @PathParam("lineItemId") GUID lineItemId,
                                   LineItemInput item) {
        // With the bound implementation, only the body's quantity reaches the backend, and the
        // line item is addressed by lineItemId.
        Cart updatedCart = lineItemService.updateLineItem(shopId, cartId, lineItemId, item);

        return Response.ok(updatedCart).build();
    }

    // Answers 200 with the remaining cart rather than 204.
    @DELETE
    @Path("{cartId}/line-items/{lineItemId}")
    @Produces(value = {"application/vnd.epages.v1+json", MediaType.APPLICATION_JSON})
    public Response deleteLineItem(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId, @PathParam("lineItemId") GUID lineItemId) {
        // Deletion takes no body, so the path ids alone select the line item.
        Cart updatedCart = lineItemService.deleteLineItem(shopId, cartId, lineItemId);

        return Response.ok(updatedCart).build();
    }
}
