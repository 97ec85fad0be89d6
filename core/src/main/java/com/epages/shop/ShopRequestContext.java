/*
 * Fixes, for one request, the shop, the locale and currency actually served, and the paging asked
 * for. A Builder from ShopRequestContextService.getBuilder collects the requested values. build
 * hands the Builder to the private constructor, which resolves locale and currency against the
 * shop's lists once, so every getter afterwards only reads.
 */
package com.epages.shop;

import com.epages.commons.guid.GUID;

import java.util.Currency;
import java.util.Locale;

/**
 * The shop of a request with the locale, currency and paging it asked for.
 */
public final class ShopRequestContext {

	private final Shop shop;
	private final Locale locale;
	private final Currency currency;
	private final int page;
	private final int resultsPerPage;

	private ShopRequestContext(Builder builder) {
		shop = builder.shop;
		// contains uses equals. With shop locales de_DE and en_GB, Locale.FRANCE gives the default
		// de_DE. A locale never requested is null, which a list built by the service never holds,
		// so it also gives the default.
		locale = builder.shop.getLocales().contains(builder.locale) ? builder.locale : builder.shop.getDefaultLocale();
		currency = builder.shop.getCurrencies().contains(builder.currency) ? builder.currency : builder.shop.getDefaultCurrency();
		// Page and results per page pass through unchecked; if never set they are 0.
		page = builder.page;
		resultsPerPage = builder.resultsPerPage;
	}

	public GUID getShopGuid() {
		return shop.getGuid();
	}

	public String getShopPublicId() {
		return shop.getPublicId();
	}

	public String getShopStorename() {
		return shop.getStorename();
	}

	public String getShopBaseUri() {
		return shop.getBaseUri();
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * The language of the resolved locale, for example en for Locale.UK.
	 */
	public String getLanguage() {
		return locale.getLanguage();
	}

	public Currency getCurrency() {
		return currency;
	}

	public int getPage() {
		return page;
	}

	public int getResultsPerPage() {
		return resultsPerPage;
	}

	/**
	 * A requested locale or currency that the shop lacks, or none, gives the shop's default.
	 */
	public static final class Builder {

		private final Shop shop;
		private Locale locale;
		private Currency currency;
		private int page;
		private int resultsPerPage;

		public Builder(Shop shop) {
			this.shop = shop;
		}

		public Builder requestedLocale(Locale locale) {
			this.locale = locale;
			return this;
		}

		public Builder requestedCurrency(Currency currency) {
			this.currency = currency;
			return this;
		}

		public Builder requestedPage(int page) {
			this.page = page;
			return this;
		}

		public Builder requestedResultsPerPage(int resultsPerPage) {
			this.resultsPerPage = resultsPerPage;
			return this;
		}

		public ShopRequestContext build() {
			return new ShopRequestContext(this);
		}
	}
}
