/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.common.model;

public class TAttribute {

	private String name;
	private String value;
	private TLocalizedValue[] localizedValues;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public TLocalizedValue[] getLocalizedValues() {
		return localizedValues;
	}
}
