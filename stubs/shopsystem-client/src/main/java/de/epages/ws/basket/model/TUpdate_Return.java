/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

import de.epages.ws.common.model.TError;
import de.epages.ws.form.model.TFormError;

public class TUpdate_Return {

	private TError error;
	private TFormError[] formErrors;

	public TError getError() {
		return error;
	}

	public TFormError[] getFormErrors() {
		return formErrors;
	}
}
