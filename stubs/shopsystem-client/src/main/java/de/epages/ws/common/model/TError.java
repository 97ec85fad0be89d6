/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.common.model;

public class TError {

	private String message;

	public String getMessage() {
		return message;
	}
}
