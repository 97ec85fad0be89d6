/*
 * Turns three exception types thrown by resources into plain-text responses whose body is the
 * exception's message. Spring's empty-result exception and NoSuchElementException become 404, and
 * IllegalArgumentException becomes 400. Main registers each mapper class with Jersey.
 */
package com.epages.server;

import java.util.NoSuchElementException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.springframework.dao.EmptyResultDataAccessException;

/**
 * What the services report as not found answers 404, and what they refuse as bad input 400, with
 * the reason.
 */
final class ExceptionMappers {

	private ExceptionMappers() {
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

	static final class IllegalArgument implements ExceptionMapper<IllegalArgumentException> {
		@Override
		public Response toResponse(IllegalArgumentException e) {
			return answer(Response.Status.BAD_REQUEST, e);
		}
	}

	private static Response notFound(RuntimeException e) {
		return answer(Response.Status.NOT_FOUND, e);
	}

	private static Response answer(Response.Status status, RuntimeException e) {
		// The message becomes the body as it is; a null message leaves the response without a
		// body.
		return Response.status(status).entity(e.getMessage()).type("text/plain").build();
	}
}
