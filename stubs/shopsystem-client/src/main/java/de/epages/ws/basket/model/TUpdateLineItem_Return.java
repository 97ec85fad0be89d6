/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

import de.epages.ws.common.model.TError;

public class TUpdateLineItem_Return {

	private TError error;

	public TError getError() {
		return error;
	}
}
