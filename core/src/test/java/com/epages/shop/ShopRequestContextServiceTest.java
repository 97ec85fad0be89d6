/*
 * Checks ShopRequestContextService and the fallback rule of ShopRequestContext against an
 * in-memory configuration holding one shop, Shop1. Shop1 offers locales de_DE and en_GB and
 * currencies EUR and GBP; it has no storename or baseUri.
 */
package com.epages.shop;

import static org.junit.Assert.assertEquals;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.ws.rs.NotFoundException;

import org.apache.commons.configuration.MapConfiguration;
import org.junit.Test;

public class ShopRequestContextServiceTest {

	private final ShopRequestContextService service = new ShopRequestContextService(new MapConfiguration(settings()));

	private static Map<String, Object> settings() {
		Map<String, Object> map = new HashMap<>();
		map.put("Shop1.guid", "G1");
		// MapConfiguration splits comma-separated strings by default, so getStringArray yields two
		// entries.
		map.put("Shop1.locales", "de_DE,en_GB");
		map.put("Shop1.defaultLocale", "de_DE");
		map.put("Shop1.currencies", "EUR,GBP");
		map.put("Shop1.defaultCurrency", "EUR");
		return map;
	}

	@Test
	public void requestedLocaleAndCurrencyOfShopAreTaken() {
		// Locale.UK equals en_GB and GBP is offered, so both requested values are kept.
		ShopRequestContext ctx = service.getBuilder("Shop1").requestedLocale(Locale.UK)
				.requestedCurrency(Currency.getInstance("GBP")).build();
		assertEquals(Locale.UK, ctx.getLocale());
		assertEquals("en", ctx.getLanguage());
		assertEquals(Currency.getInstance("GBP"), ctx.getCurrency());
	}

	@Test
	public void missingOrForeignLocaleAndCurrencyFallBackToDefault() {
		// Neither FRANCE nor USD is offered, so the defaults de_DE and EUR apply. The last check
		// builds with no locale requested at all.
		ShopRequestContext ctx = service.getBuilder("Shop1").requestedLocale(Locale.FRANCE)
				.requestedCurrency(Currency.getInstance("USD")).build();
		assertEquals(Locale.GERMANY, ctx.getLocale());
		assertEquals(Currency.getInstance("EUR"), ctx.getCurrency());
		assertEquals(Locale.GERMANY, service.getBuilder("Shop1").build().getLocale());
	}

	@Test(expected = NotFoundException.class)
	public void unknownShopIsRefused() {
		// There is no Unknown.guid key, so getShop throws before any builder is made.
		service.getBuilder("Unknown");
	}
}
