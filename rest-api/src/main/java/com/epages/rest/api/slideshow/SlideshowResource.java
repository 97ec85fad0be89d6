/*
 * Serves GET on a product's slideshow path. It passes the shopId and productId path values to
 * SlideshowService and returns the resulting Slideshow as versioned JSON. The access rules match
 * the other shop resources but are written as literal role strings instead of Role constants.
 */
package com.epages.rest.api.slideshow;

import com.epages.commons.guid.GUID;
import com.epages.oauth1.OAuth1ShopIdAuthorization;
import com.epages.rest.api.MediaType;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("shops/{shopId}/products/{productId}/slideshow")
@RolesAllowed({ "sf", "admin" })
@OAuth1ShopIdAuthorization
public class SlideshowResource {

	private final SlideshowService slideshowService;

	@Inject
	public SlideshowResource(SlideshowService service) {
        this.slideshowService = service;
	}

	@GET
	@Produces(MediaType.APPLICATION_VND_V1_JSON)
	public Response getSlideshow(@PathParam("shopId") String shopId, @PathParam("productId") GUID productId) {

        // Any exception from the service propagates to the JAX-RS runtime; nothing is caught here.
        return Response.ok(slideshowService.get(shopId, productId)).build();
	}
}
