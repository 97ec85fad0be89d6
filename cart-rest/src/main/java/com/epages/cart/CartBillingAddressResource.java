/*
 * Exposes a cart's billing address as a REST sub-resource of a shop's cart. PUT replaces the
 * address and DELETE clears it. Both handlers pass straight to the address service bound under the
 * name "billing" and answer 200 with the updated cart as JSON. Access is limited to the listed
 * roles and checked against the shop id in the path.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.shop.ShopIdAuthorization;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("shops/{shopId}/carts/{cartId}/billing-address")
@RolesAllowed({"sf", "products_read"})
@ShopIdAuthorization
public class CartBillingAddressResource {
    private final CartAddressService addressService;


    @Inject
    public CartBillingAddressResource(@Named("billing") CartAddressService addressService) {
        this.addressService = addressService;
    }

    @DELETE
    @Produces({"application/vnd.epages.v1+json", MediaType.APPLICATION_JSON})
    public Response deleteBillingAddress(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId) {
        Cart updatedCart = addressService.deleteAddress(shopId, cartId);

        return Response.ok(updatedCart).build();
    }

    @PUT
    @Produces({"application/vnd.epages.v1+json", MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateBillingAddress(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId, @Valid BillingAddress address) {
        Cart updatedCart = addressService.updateAddress(shopId, cartId, address);

        return Response.ok(updatedCart).build();
    }
}
