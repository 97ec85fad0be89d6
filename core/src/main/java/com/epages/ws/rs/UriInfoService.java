package com.epages.ws.rs;

import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

/**
 * The URI of the request that the current thread serves, as CurrentRequestFilter records it.
 */
public final class UriInfoService {

	static final ThreadLocal<UriInfo> CURRENT = new ThreadLocal<>();

	public UriInfo getUriInfo() {
		return CURRENT.get();
	}

	public UriBuilder getBaseUriBuilder() {
		return getUriInfo().getBaseUriBuilder();
	}
}
