/*
 * Builds a Shop from the flat settings keys shopId.guid, .locales, .currencies, .storename,
 * .baseUri, .defaultLocale and .defaultCurrency, reading the settings again on every call.
 * getBuilder wraps that shop in a ShopRequestContext.Builder.
 */
package com.epages.shop;

import com.epages.commons.guid.GUID;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.ws.rs.NotFoundException;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.lang.LocaleUtils;

/**
 * Reads a shop from the settings section named by its public id; an unknown shop is not found.
 */
public final class ShopRequestContextService {

	private final Configuration config;

	@Inject
	public ShopRequestContextService(Configuration config) {
		this.config = config;
	}

	public ShopRequestContext.Builder getBuilder(String shopId) {
		return new ShopRequestContext.Builder(getShop(shopId));
	}

	public Shop getShop(String shopId) {
		// The guid key alone decides whether the shop exists; without it, NotFoundException
		// answers the request with 404.
		String guid = config.getString(shopId + ".guid");
		if (guid == null) {
			throw new NotFoundException("unknown shop " + shopId);
		}
		List<Locale> locales = new ArrayList<>();
		// A missing key gives an empty array, and so an empty list. Each entry, such as de_DE, is
		// parsed into a Locale.
		for (String locale : config.getStringArray(shopId + ".locales")) {
			locales.add(LocaleUtils.toLocale(locale));
		}
		List<Currency> currencies = new ArrayList<>();
		for (String currency : config.getStringArray(shopId + ".currencies")) {
			currencies.add(Currency.getInstance(currency));
		}
		// storename and baseUri may be null. A missing defaultLocale gives a null locale, while a
		// missing defaultCurrency makes Currency.getInstance throw.
		return new Shop(shopId, new GUID(guid), config.getString(shopId + ".storename"), config.getString(shopId + ".baseUri"),
				locales, LocaleUtils.toLocale(config.getString(shopId + ".defaultLocale")),
				currencies, Currency.getInstance(config.getString(shopId + ".defaultCurrency")));
	}
}
