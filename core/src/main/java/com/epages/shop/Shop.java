/*
 * Holds one shop's settings as immutable references: its public id, guid, store name, base URI,
 * and the locales and currencies it offers, with a default for each. ShopRequestContextService
 * builds a new one from the settings on every lookup. ShopRequestContext then checks requested
 * locales and currencies against these lists.
 */
package com.epages.shop;

import com.epages.commons.guid.GUID;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * A shop as the settings name it by its public id.
 */
public final class Shop {

	private final String publicId;
	private final GUID guid;
	private final String storename;
	private final String baseUri;
	/**
	 * The list is stored and returned as passed, not copied. Membership is tested with contains,
	 * so a locale missing here makes a request fall back to the default.
	 */
	private final List<Locale> locales;
	/**
	 * Nothing here checks that the default appears in locales.
	 */
	private final Locale defaultLocale;
	private final List<Currency> currencies;
	private final Currency defaultCurrency;

	public Shop(String publicId, GUID guid, String storename, String baseUri, List<Locale> locales, Locale defaultLocale,
			List<Currency> currencies, Currency defaultCurrency) {
		this.publicId = publicId;
		this.guid = guid;
		this.storename = storename;
		this.baseUri = baseUri;
		this.locales = locales;
		this.defaultLocale = defaultLocale;
		this.currencies = currencies;
		this.defaultCurrency = defaultCurrency;
	}

	public String getPublicId() {
		return publicId;
	}

	public GUID getGuid() {
		return guid;
	}

	public String getStorename() {
		return storename;
	}

	public String getBaseUri() {
		return baseUri;
	}

	public List<Locale> getLocales() {
		return locales;
	}

	public Locale getDefaultLocale() {
		return defaultLocale;
	}

	public List<Currency> getCurrencies() {
		return currencies;
	}

	public Currency getDefaultCurrency() {
		return defaultCurrency;
	}
}
