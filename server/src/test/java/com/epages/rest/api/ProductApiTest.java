/*
 * Exercises the DemoShop REST endpoints for products, variations, slideshows, categories, locales
 * and currencies against one API server per class. The TestServer.Api rule starts that server
 * together with the shop system server it reads from. Each test builds a target under
 * shops/DemoShop/ and parses the body into a Jackson tree through get. The helpers names and link
 * then pull out product names and link hrefs for the assertions.
 */
package com.epages.rest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.epages.server.TestServer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.junit.ClassRule;
import org.junit.Test;

public class ProductApiTest {

	private static final String SHOP = "shops/DemoShop/";
	/**
	 * PRODUCT and CATEGORY are GUIDs without their last three digits; tests append them, so
	 * PRODUCT + "201" gives 0D000000-0000-4000-8000-000000000201.
	 */
	private static final String PRODUCT = "0D000000-0000-4000-8000-000000000";
	private static final String CATEGORY = "0C000000-0000-4000-8000-000000000";

	/**
	 * As a class rule, before runs once ahead of the first test and after runs once after the
	 * last, so every test here shares one server.
	 */
	@ClassRule
	public static final TestServer.Api server = new TestServer.Api();

	/**
	 * Reads the whole body as a string and parses it, so a non-JSON body fails with an
	 * IOException.
	 */
	private static JsonNode get(WebTarget target) throws IOException {
		return TestServer.json(target.request().get());
	}

	/**
	 * Keeps the order of the "products" array, so assertions on the list also check the order the
	 * API returned.
	 */
	private static List<String> names(JsonNode products) {
		List<String> names = new ArrayList<>();
		for (JsonNode product : products.get("products")) {
			names.add(product.get("name").asText());
		}
		return names;
	}

	/**
	 * Takes rel from a top-level "rel" field, or from "params.rel" when that is missing, because
	 * path yields a missing node and asText then falls back to its argument. It returns null when
	 * no link matches, which tests use to assert a link is absent.
	 */
	private static String link(Iterable<JsonNode> links, String rel) {
		for (JsonNode link : links) {
			if (rel.equals(link.path("rel").asText(link.path("params").path("rel").asText()))) {
				return link.get("href").asText();
			}
		}
		return null;
	}

	@Test
	public void searchesProducts() throws IOException {
		// Page 2 with 2 results per page, price descending: "size" still counts all 3 hits, but
		// page 2 holds only the third, the cheapest.
		JsonNode found = get(server.target(SHOP + "products").queryParam("q", "shirt").queryParam("sort", "price")
				.queryParam("direction", "desc").queryParam("page", 2).queryParam("resultsPerPage", 2)
				.queryParam("locale", "en_GB").queryParam("currency", "GBP"));
		assertEquals(3, found.get("size").asInt());
		assertEquals(List.of("T-shirt blue"), names(found));
		assertEquals("15.0", found.get("products").get(0).get("priceInfo").get("price").get("amount").asText());

		// Filtering by category 102 and sorting by name gives its two products in name order.
		JsonNode inCategory = get(server.target(SHOP + "products").queryParam("categoryId", CATEGORY + "102").queryParam("sort", "name"));
		assertEquals(List.of("Turnschuh", "Wanderstiefel"), names(inCategory));
	}

	@Test
	public void listsProductsById() throws IOException {
		// Two ids in one request give exactly these two products, in the order asserted.
		JsonNode listed = get(server.target(SHOP + "products").queryParam("id", PRODUCT + "205", PRODUCT + "201").queryParam("locale", "en_GB"));
		assertEquals(List.of("Mineral water", "Sneaker"), names(listed));

		// Thirteen id parameters, even with one repeated id, must be rejected with 400.
		WebTarget thirteen = server.target(SHOP + "products");
		for (int i = 0; i < 13; i++) {
			thirteen = thirteen.queryParam("id", PRODUCT + "201");
		}
		assertEquals(400, thirteen.request().get().getStatus());
	}

	@Test
	public void variationTakesMissingValuesFromMaster() throws IOException {
		// Variation 203 asked for in English; the expected name, description, price and
		// availability are the values it takes from its master.
		JsonNode red = get(server.target(SHOP + "products/" + PRODUCT + "203").queryParam("locale", "en_GB"));
		assertEquals("T-shirt", red.get("name").asText());
		assertEquals("<p>Made of cotton</p>", red.get("shortDescription").asText());
		assertEquals("19.99", red.get("priceInfo").get("price").get("amount").asText());
		assertEquals("WarnStock", red.get("availability").asText());
		assertTrue(link(red.get("links"), "self").endsWith(SHOP + "products/" + PRODUCT + "203"));
		// The variations link of a variation points at its master 202, not at itself.
		assertTrue(link(red.get("links"), "variations").endsWith(SHOP + "products/" + PRODUCT + "202/variations"));
		assertEquals(null, link(red.get("links"), "slideshow"));

		// Product 206, without a locale, has a slideshow link; an unknown id gives 404.
		JsonNode boots = get(server.target(SHOP + "products/" + PRODUCT + "206"));
		assertTrue(link(boots.get("links"), "slideshow").endsWith(SHOP + "products/" + PRODUCT + "206/slideshow"));
		assertEquals(404, server.target(SHOP + "products/" + PRODUCT + "999").request().get().getStatus());
	}

	@Test
	public void pagesVariationsOfMaster() throws IOException {
		// One result per page, page 2: "results" counts both variations, while items holds only
		// the second, 204, with Colour "blue".
		JsonNode variations = get(server.target(SHOP + "products/" + PRODUCT + "202/variations").queryParam("page", 2)
				.queryParam("resultsPerPage", 1).queryParam("locale", "en_GB"));
		assertEquals(2, variations.get("results").asInt());
		assertEquals(1, variations.get("items").size());
		assertTrue(variations.get("items").get(0).get("link").get("href").asText().endsWith(PRODUCT + "204"));
		assertEquals("blue", variations.get("items").get(0).get("attributeSelection").get(0).get("value").asText());
		assertEquals("Colour", variations.get("variationAttributes").get(0).get("displayName").asText());
		assertTrue(link(variations.get("links"), "master").endsWith(PRODUCT + "202"));

		// Without paging parameters the defaults are page 1 and 100 per page, so both variations
		// come back.
		JsonNode defaults = get(server.target(SHOP + "products/" + PRODUCT + "202/variations"));
		assertEquals(1, defaults.get("page").asInt());
		assertEquals(100, defaults.get("resultsPerPage").asInt());
		assertEquals(2, defaults.get("items").size());

		// Product 201 has no variations listing and gives 404.
		assertEquals(404, server.target(SHOP + "products/" + PRODUCT + "201/variations").request().get().getStatus());
	}

	@Test
	public void givesSlideshow() throws IOException {
		JsonNode slideshow = get(server.target(SHOP + "products/" + PRODUCT + "206/slideshow"));
		assertEquals(2, slideshow.get("items").size());
		assertEquals("Small", slideshow.get("items").get(0).get("sizes").get(0).get("classifier").asText());
		// A product without a slideshow, 201, gives 404.
		assertEquals(404, server.target(SHOP + "products/" + PRODUCT + "201/slideshow").request().get().getStatus());
	}

	@Test
	public void givesCategories() throws IOException {
		// The endpoint returns an array whose first element is the root category, with two
		// sub-categories and a JSON null parent.
		JsonNode root = get(server.target(SHOP + "categories").queryParam("locale", "en_GB")).get(0);
		assertEquals("Categories", root.get("name").asText());
		assertEquals(2, root.get("subCategories").size());
		assertTrue(root.get("parent").isNull());

		// Without a locale the German name is returned; parent is a single link object, wrapped in
		// a list so link can search it.
		JsonNode offers = get(server.target(SHOP + "categories/" + CATEGORY + "104"));
		assertEquals("Angebote", offers.get("name").asText());
		assertTrue(offers.get("specialOffer").asBoolean());
		assertTrue(link(List.of(offers.get("parent")), "parent").endsWith(SHOP + "categories/" + CATEGORY + "101"));

		JsonNode shoes = get(server.target(SHOP + "categories/" + CATEGORY + "102").queryParam("locale", "en_GB"));
		assertEquals("Buy shoes", shoes.get("pageTitle").asText());
		assertEquals("Shoes for every way", shoes.get("description").asText());
		assertFalse(shoes.get("specialOffer").asBoolean());
		assertEquals("Small", shoes.get("images").get(0).get("classifier").asText());
		// Sub-category links carry rel "child"; the first of them points at category 105.
		assertTrue(link(shoes.get("subCategories"), "child").endsWith(CATEGORY + "105"));
	}

	@Test
	public void givesLocalesAndCurrenciesAsPlainJson() {
		// Locales and currencies come as plain application/json, with the versioned type in
		// X-ePages-Media-Type. The bodies are compared as exact strings, so field order is part of
		// what is checked.
		Response locales = server.target(SHOP + "locales").request().get();
		assertEquals("application/json", locales.getHeaderString("Content-Type"));
		assertEquals(MediaType.APPLICATION_VND_V1_JSON, locales.getHeaderString("X-ePages-Media-Type"));
		assertEquals("{\"defaultLocale\":\"de_DE\",\"items\":[\"de_DE\",\"en_GB\"]}", locales.readEntity(String.class));
		assertEquals("{\"defaultCurrency\":\"EUR\",\"items\":[\"EUR\",\"GBP\"]}",
				server.target(SHOP + "currencies").request().get(String.class));
		// An unknown shop name gives 404.
		assertEquals(404, server.target("shops/Unknown/locales").request().get().getStatus());
	}
}
