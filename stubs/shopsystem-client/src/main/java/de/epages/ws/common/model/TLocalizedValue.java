/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.common.model;

public class TLocalizedValue {

	private String languageCode;
	private String value;

	public String getLanguageCode() {
		return languageCode;
	}

	public String getValue() {
		return value;
	}
}
