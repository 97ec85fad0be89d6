/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

public class TProductLineItemOut {

	private String alias;
	private String product;
	private String name;
	private String SKU;
	private Float quantity;
	private String orderUnit;
	private Float basePrice;
	private Float lineItemPrice;

	public String getAlias() {
		return alias;
	}

	public String getProduct() {
		return product;
	}

	public String getName() {
		return name;
	}

	public String getSKU() {
		return SKU;
	}

	public Float getQuantity() {
		return quantity;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public Float getBasePrice() {
		return basePrice;
	}

	public Float getLineItemPrice() {
		return lineItemPrice;
	}
}
