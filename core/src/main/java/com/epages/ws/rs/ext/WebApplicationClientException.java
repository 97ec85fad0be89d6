package com.epages.ws.rs.ext;

import javax.ws.rs.WebApplicationException;

/**
 * A failed call to the shop system; it answers our caller with that call's status.
 */
public class WebApplicationClientException extends WebApplicationException {

	private static final long serialVersionUID = 1L;

	public WebApplicationClientException(WebApplicationException cause) {
		super(cause.getMessage(), cause, cause.getResponse().getStatus());
	}
}
