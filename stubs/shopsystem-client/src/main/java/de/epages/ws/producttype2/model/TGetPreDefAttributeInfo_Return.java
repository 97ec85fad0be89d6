/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.producttype2.model;

public class TGetPreDefAttributeInfo_Return {

	private String value;

	public String getValue() {
		return value;
	}
}
