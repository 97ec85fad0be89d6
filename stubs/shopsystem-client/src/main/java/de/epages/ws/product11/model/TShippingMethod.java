/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.product11.model;

public class TShippingMethod {

	private String path;

	public String getPath() {
		return path;
	}
}
