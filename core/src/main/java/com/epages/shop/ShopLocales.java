/*
 * The locale counterpart of ShopCurrencies: a mutable bean with a default locale and a list, both
 * null until set.
 */
package com.epages.shop;

import java.util.List;
import java.util.Locale;

public class ShopLocales {

	private Locale defaultLocale;
	private List<Locale> items;

	public Locale getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(Locale defaultLocale) {
		this.defaultLocale = defaultLocale;
	}

	public List<Locale> getItems() {
		return items;
	}

	public void setItems(List<Locale> items) {
		this.items = items;
	}
}
