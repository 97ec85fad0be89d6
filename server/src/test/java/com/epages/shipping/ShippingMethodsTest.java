package com.epages.shipping;

import static org.junit.Assert.assertEquals;

import com.epages.plugin.PluginServiceLoaderFactory;
import com.epages.server.TestServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ShippingMethodsTest {

	private static TestServer server;

	@BeforeClass
	public static void start() throws IOException {
		TestServer.startShopSystem();
		server = new TestServer(PluginServiceLoaderFactory.getInjector());
	}

	@AfterClass
	public static void stop() {
		server.close();
	}

	@Test
	public void listsMethodsInLanguageOfLocale() {
		assertEquals("[{\"id\":\"Standard\",\"name\":\"Standard shipping\"},{\"id\":\"Express\",\"name\":\"Express shipping\"},"
				+ "{\"id\":\"Pickup\",\"name\":\"Pick-up\"}]",
				server.target("shops/DemoShop/shipping-methods").queryParam("locale", "en_GB").request().get(String.class));
	}

	@Test
	public void givesOneMethodInDefaultLanguage() {
		assertEquals("{\"id\":\"Express\",\"name\":\"Expressversand\"}",
				server.target("shops/DemoShop/shipping-methods/Express").request().get(String.class));
	}

	@Test
	public void unknownMethodIsNotFound() {
		assertEquals(404, server.target("shops/DemoShop/shipping-methods/Nope").request().get().getStatus());
	}
}
