/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

public class TAddProductLineItem_Input {

	private String GUID;
	private Float quantity;

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public void setQuantity(Float quantity) {
		this.quantity = quantity;
	}
}
