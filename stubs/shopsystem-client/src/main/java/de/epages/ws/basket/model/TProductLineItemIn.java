/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

public class TProductLineItemIn {

	private String product;
	private Float quantity;

	public void setProduct(String product) {
		this.product = product;
	}

	public void setQuantity(Float quantity) {
		this.quantity = quantity;
	}
}
