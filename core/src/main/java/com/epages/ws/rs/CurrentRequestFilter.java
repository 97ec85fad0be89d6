package com.epages.ws.rs;

import com.epages.shop.ShopRequestContextService;

import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.core.PathSegment;
import javax.ws.rs.ext.Provider;

/**
 * Records each request's URI for the thread that serves it, before its resource is created; a
 * request for an unknown shop (shops/{shopId}/...) is not found.
 */
@Provider
@PreMatching
public final class CurrentRequestFilter implements ContainerRequestFilter {

	private final ShopRequestContextService shopService;

	@Inject
	public CurrentRequestFilter(ShopRequestContextService shopService) {
		this.shopService = shopService;
	}

	@Override
	public void filter(ContainerRequestContext requestContext) {
		UriInfoService.CURRENT.set(requestContext.getUriInfo());
		List<PathSegment> segments = requestContext.getUriInfo().getPathSegments();
		if (segments.size() > 1 && "shops".equals(segments.get(0).getPath())) {
			shopService.getShop(segments.get(1).getPath());
		}
	}
}
