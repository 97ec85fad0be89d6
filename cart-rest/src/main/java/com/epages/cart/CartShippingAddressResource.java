package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.shop.Address;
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

/**
 * Rest endpoint definition for {@link Address}
 */
@Path("shops/{shopId}/carts/{cartId}/shipping-address")
@RolesAllowed({ "sf", "products_read" })
@ShopIdAuthorization
public class CartShippingAddressResource {

    // The shipping implementation of CartAddressService, selected by the "shipping" qualifier.
    private final CartAddressService addressService;

    // Without the "shipping" qualifier, injection would have no way to pick between
    // CartAddressService implementations.
    @Inject
    public CartShippingAddressResource(@Named(value = "shipping") CartAddressService addressService) {
        this.addressService = addressService;
    }

    /**
     * Deletes the shipping address of a cart.
     * @param shopId The shopId of the shop to which the cart belongs.
     * @param cartId The id of the cart containing the address which shall be deleted.
     * @return Http status 200 and the updated cart.
     */
    @DELETE
    @Produces("application/vnd.epages.v1+json, application/json")
    public Response deleteShippingAddress(@PathParam("shopId") String shopId,
                                          @PathParam("cartId") GUID cartId) {
        // The body is the whole updated cart from the service, not only the address.
        Cart updatedCart = addressService.deleteAddress(shopId, cartId);
        return Response.ok(updatedCart).build();
    }

    /**
     * Updates a shipping address of a cart.
     * @param shopId The shopId of the shop to which the cart belongs.
     * @param cartId The id of the cart in which the address shall be updated.
     * @param address The new address data.
     * @return HTTP status 200 and the updated cart.
     */
    @PUT
    @Produces("application/vnd.epages.v1+json, application/json")
    @Consumes({ MediaType.APPLICATION_JSON })
    public Response updateShippingAddress(@PathParam("shopId") String shopId,
                                          @PathParam("cartId") GUID cartId,
                                          @Valid Address address) {
        // @Valid makes the address pass bean validation before this method runs, so invalid input
        // never reaches the service.
        Cart updatedCart = addressService.updateAddress(shopId, cartId, address);
        return Response.ok(updatedCart).build();
    }

}
