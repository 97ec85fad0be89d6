/*
 * Tests unit lookup and quantity creation through the plugins' injector, with the @Storename
 * string bound to "Store". Kilogram carries both a German and an English name, an unknown guid
 * ends in a NullPointerException, and a quantity names its unit in the locale's language.
 */
package com.epages.quantity;

import static org.junit.Assert.assertEquals;

import com.epages.commons.guid.GUID;
import com.epages.plugin.PluginServiceLoaderFactory;
import com.epages.plugin.Storename;
import com.google.inject.AbstractModule;
import com.google.inject.Injector;

import java.util.Locale;

import org.junit.Test;

public class QuantityServiceTest {

	private static final String KILOGRAM = "0E000000-0000-4000-8000-000000000031";

	private final Injector injector = PluginServiceLoaderFactory.getInjectorOverriding(new AbstractModule() {
		@Override
		protected void configure() {
			bind(String.class).annotatedWith(Storename.class).toInstance("Store");
		}
	}).getInjector();

	@Test
	public void unitCarriesNamesOfAllLanguages() {
		Unit unit = injector.getInstance(UnitService.class).get(new GUID(KILOGRAM));
		// Locale.GERMANY and Locale.UK are looked up by language only, de and en.
		assertEquals("Kilogramm", unit.getName(Locale.GERMANY));
		assertEquals("kilogram", unit.getName(Locale.UK));
	}

	@Test(expected = NullPointerException.class)
	public void unknownUnitIsRefused() {
		// An unknown guid fails with a NullPointerException rather than a not-found answer.
		injector.getInstance(UnitService.class).get(new GUID("unknown"));
	}

	@Test
	public void quantityNamesItsUnitInLocale() {
		Quantity quantity = injector.getInstance(QuantityService.class).create(2.5f, KILOGRAM, Locale.GERMANY);
		assertEquals(Float.valueOf(2.5f), quantity.getAmount());
		assertEquals("Kilogramm", quantity.getUnit());
	}
}
