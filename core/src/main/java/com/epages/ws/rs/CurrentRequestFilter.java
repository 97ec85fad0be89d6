package com.epages.ws.rs;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.ext.Provider;

/**
 * Records each request's URI for the thread that serves it, before its resource is created.
 */
@Provider
@PreMatching
public final class CurrentRequestFilter implements ContainerRequestFilter {

	@Override
	public void filter(ContainerRequestContext requestContext) {
		UriInfoService.CURRENT.set(requestContext.getUriInfo());
	}
}
