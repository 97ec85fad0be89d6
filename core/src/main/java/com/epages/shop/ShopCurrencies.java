/*
 * A mutable bean pairing a default currency with a list of currencies. Both are null until set,
 * and the default is not checked against the list.
 */
package com.epages.shop;

import java.util.Currency;
import java.util.List;

public class ShopCurrencies {

	private Currency defaultCurrency;
	private List<Currency> items;

	public Currency getDefaultCurrency() {
		return defaultCurrency;
	}

	public void setDefaultCurrency(Currency defaultCurrency) {
		this.defaultCurrency = defaultCurrency;
	}

	public List<Currency> getItems() {
		return items;
	}

	public void setItems(List<Currency> items) {
		this.items = items;
	}
}
