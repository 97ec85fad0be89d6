/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

public class TLineItemContainerOut {

	private String currencyID;
	private String taxModel;
	private String languageCode;
	private String localeID;
	private TProductLineItemOut[] productLineItems;
	private Float grandTotal;
	private Float totalBeforeTax;
	private Float totalTax;

	public String getCurrencyID() {
		return currencyID;
	}

	public String getTaxModel() {
		return taxModel;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getLocaleID() {
		return localeID;
	}

	public TProductLineItemOut[] getProductLineItems() {
		return productLineItems;
	}

	public Float getGrandTotal() {
		return grandTotal;
	}

	public Float getTotalBeforeTax() {
		return totalBeforeTax;
	}

	public Float getTotalTax() {
		return totalTax;
	}
}
