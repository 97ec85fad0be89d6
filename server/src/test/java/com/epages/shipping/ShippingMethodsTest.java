/*
 * Checks the DemoShop shipping-methods endpoints through the shared test server: the list in
 * English, one method in the default language, and 404 for an unknown id, each compared as exact
 * text.
 */
package com.epages.shipping;

import static org.junit.Assert.assertEquals;

import com.epages.server.TestServer;

import org.junit.ClassRule;
import org.junit.Test;

public class ShippingMethodsTest {

	@ClassRule
	public static final TestServer.Api server = new TestServer.Api();

	@Test
	public void listsMethodsInLanguageOfLocale() {
		// Being an exact string, the order Standard, Express, Pickup and the field order are part
		// of the check.
		assertEquals("[{\"id\":\"Standard\",\"name\":\"Standard shipping\"},{\"id\":\"Express\",\"name\":\"Express shipping\"},"
				+ "{\"id\":\"Pickup\",\"name\":\"Pick-up\"}]",
				server.target("shops/DemoShop/shipping-methods").queryParam("locale", "en_GB").request().get(String.class));
	}

	@Test
	public void givesOneMethodInDefaultLanguage() {
		// Without a locale the name comes back in German, "Expressversand".
		assertEquals("{\"id\":\"Express\",\"name\":\"Expressversand\"}",
				server.target("shops/DemoShop/shipping-methods/Express").request().get(String.class));
	}

	@Test
	public void unknownMethodIsNotFound() {
		assertEquals(404, server.target("shops/DemoShop/shipping-methods/Nope").request().get().getStatus());
	}
}
