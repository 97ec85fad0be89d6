package com.epages.server;

import java.util.NoSuchElementException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.springframework.dao.EmptyResultDataAccessException;

/**
 * What the services report as not found answers 404 with the reason.
 */
final class NotFoundMappers {

	private NotFoundMappers() {
	}

	static final class EmptyResult implements ExceptionMapper<EmptyResultDataAccessException> {
		@Override
		public Response toResponse(EmptyResultDataAccessException e) {
			return notFound(e);
		}
	}

	static final class NoSuchElement implements ExceptionMapper<NoSuchElementException> {
		@Override
		public Response toResponse(NoSuchElementException e) {
			return notFound(e);
		}
	}

	private static Response notFound(RuntimeException e) {
		return Response.status(Response.Status.NOT_FOUND).entity(e.getMessage()).type("text/plain").build();
	}
}
