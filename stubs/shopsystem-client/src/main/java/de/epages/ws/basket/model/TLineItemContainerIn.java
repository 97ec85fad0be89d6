/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

public class TLineItemContainerIn {

	private String currencyID;
	private String taxModel;
	private String languageCode;
	private String localeID;
	private TProductLineItemIn[] productLineItems;

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	public void setTaxModel(String taxModel) {
		this.taxModel = taxModel;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setLocaleID(String localeID) {
		this.localeID = localeID;
	}

	public void setProductLineItems(TProductLineItemIn[] productLineItems) {
		this.productLineItems = productLineItems;
	}
}
