/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.form.model;

public class TFormError {

	private String code;
	private String fieldName;

	public String getCode() {
		return code;
	}

	public String getFieldName() {
		return fieldName;
	}
}
