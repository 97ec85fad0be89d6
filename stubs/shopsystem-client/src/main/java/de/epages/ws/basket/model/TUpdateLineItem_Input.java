/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

public class TUpdateLineItem_Input {

	private String alias;
	private Float quantity;

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setQuantity(Float quantity) {
		this.quantity = quantity;
	}
}
