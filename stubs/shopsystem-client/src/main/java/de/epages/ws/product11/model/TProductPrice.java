/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.product11.model;

public class TProductPrice {

	private String currencyID;
	private Float price;
	private String taxModel;

	public String getCurrencyID() {
		return currencyID;
	}

	public Float getPrice() {
		return price;
	}

	public String getTaxModel() {
		return taxModel;
	}
}
