/*
 * JAX-RS endpoints under shops/{shopId}/carts create and read carts and change their line items
 * and addresses. Each handler hands the work to one of three services and passes the resulting
 * cart to addLinks. It then wraps the cart in a Response. The UriInfo injected for each request is
 * shared by all handlers: it builds Location URIs, and getLink reads the shopId path parameter
 * from it rather than taking it as an argument. Every product line item in a returned cart gains a
 * "product" link pointing at the product resource of the same shop.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.oauth1.OAuth1ShopIdAuthorization;
import com.epages.rest.api.ProductResource;
import com.epages.service.api.model.LineItem;
import com.epages.service.api.model.LineItemInput;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.springframework.hateoas.Link;

@Path("shops/{shopId}/carts")
@RolesAllowed({"sf", "admin"})
@OAuth1ShopIdAuthorization
public final class CartResource {

	private final CartService service;

	private final CartLineItemService lineItemService;

	private final CartAddressService addressService;

	// JAX-RS injects this for the current request; getLink depends on it holding the request's
	// shopId path parameter.
	@Context
	private UriInfo uriInfo;

	@Inject
	public CartResource(final CartService service, final CartLineItemService lineItemService,
		final CartAddressService addressService) {
		this.service = service;
		this.lineItemService = lineItemService;
		this.addressService = addressService;
	}

	@POST
	@Produces("application/vnd.epages.v1+json")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response create(@PathParam("shopId") String shopId, @Valid CartInput cartIn) {
		final Cart cart = service.create(shopId, cartIn);
		addLinks(cart, uriInfo);
		// The Location header is the request's absolute path with the new cart id appended, e.g.
		// .../shops/s1/carts plus id ABC gives .../shops/s1/carts/ABC.
		final URI cartUri = uriInfo.getAbsolutePathBuilder().path(cart.getCartId().getValue()).build();
		return Response.created(cartUri).entity(cart).build();
	}

	@GET
	@Path("{cartId}")
	@Produces("application/vnd.epages.v1+json")
	public Response get(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId) {
		final Cart cart = service.get(shopId, cartId);
		addLinks(cart, uriInfo);
		return Response.ok(cart).build();
	}

	@POST
	@Path("{cartId}/line-items")
	@Produces("application/vnd.epages.v1+json")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createLineItem(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId,
		LineItemInput item) {
		Cart updatedCart = lineItemService.createLineItem(shopId, cartId, item);
		addLinks(updatedCart, uriInfo);
		// The URI is built from the base URI and this class's template shops/{shopId}/carts, so
		// build(shopId) fills the template; the Location names the cart, not the new line item.
		final URI cartUri = uriInfo.getBaseUriBuilder().path(getClass())
			.path(updatedCart.getCartId().getValue()).build(shopId);
		return Response.created(cartUri).entity(updatedCart).build();
	}

	@PUT
	@Path("{cartId}/line-items/{lineItemId}")
	@Produces("application/vnd.epages.v1+json")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response updateLineItem(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId,
		@PathParam("lineItemId") String lineItemId, LineItemInput item) {
		Cart updatedCart = lineItemService.updateLineItem(shopId, cartId, lineItemId, item);
		addLinks(updatedCart, uriInfo);
		return Response.ok(updatedCart).build();
	}

	@DELETE
	@Path("{cartId}/line-items/{lineItemId}")
	@Produces("application/vnd.epages.v1+json")
	public Response deleteLineItem(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId,
		@PathParam("lineItemId") String lineItemId) {
		Cart updatedCart = lineItemService.deleteLineItem(shopId, cartId, lineItemId);
		addLinks(updatedCart, uriInfo);
		return Response.ok(updatedCart).build();
	}

	@PUT
	@Path("{cartId}/billing-address")
	@Produces("application/vnd.epages.v1+json")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response updateBillingAddress(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId,
		@Valid Address address) {
		Cart updatedCart = addressService.updateBillingAddress(shopId, cartId, address);
		addLinks(updatedCart, uriInfo);
		return Response.ok(updatedCart).build();
	}

	@PUT
	@Path("{cartId}/shipping-address")
	@Produces("application/vnd.epages.v1+json")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response updateShippingAddress(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId,
		@Valid Address address) {
		Cart updatedCart = addressService.updateShippingAddress(shopId, cartId, address);
		addLinks(updatedCart, uriInfo);
		return Response.ok(updatedCart).build();
	}

	@DELETE
	@Path("{cartId}/billing-address")
	@Produces("application/vnd.epages.v1+json")
	public Response deleteBillingAddress(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId) {
		Cart updatedCart = addressService.deleteBillingAddress(shopId, cartId);
		addLinks(updatedCart, uriInfo);
		return Response.ok(updatedCart).build();
	}

	@DELETE
	@Path("{cartId}/shipping-address")
	@Produces("application/vnd.epages.v1+json")
	public Response deleteShippingAddress(@PathParam("shopId") String shopId, @PathParam("cartId") GUID cartId) {
		Cart updatedCart = addressService.deleteShippingAddress(shopId, cartId);
		addLinks(updatedCart, uriInfo);
		return Response.ok(updatedCart).build();
	}

	// Changes the cart in place, adding one link to each product line item; a cart without product
	// line items is left unchanged, but getLineItemContainer() must not return null.
	private static void addLinks(Cart cart, UriInfo uriInfo) {
		for (LineItem item : cart.getLineItemContainer().getProductLineItems()) {
			item.add(getLinks(uriInfo, item.getProductId().toString()));
		}
	}

	// Returns a fixed-size list whose only element is the product link.
	private static List<Link> getLinks(UriInfo uriInfo, String productGuid) {
		final Link product = getLink(uriInfo, "product", productGuid);
		return Arrays.asList(product);
	}

	// The shop comes from the current request path, so the link stays inside the requesting shop,
	// e.g. shop s1 and product P give the base URI plus ProductResource's path for s1 followed by
	// /P; rel becomes the link relation.
	private static Link getLink(UriInfo uriInfo, String rel, String productGuid) {
		String shopId = uriInfo.getPathParameters().getFirst("shopId");
		URI uri = uriInfo.getBaseUriBuilder().path(ProductResource.class).path(productGuid).build(shopId);
		return new Link(uri.toString(), rel);
	}

}
