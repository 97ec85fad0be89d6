/*
 * Runs cart round trips against the REST-backed cart plug-in, in GBP. It creates a cart of two
 * sneakers, reads it back unchanged, adds, changes and deletes a line item, and sets and deletes
 * both addresses. Each changing call answers with the whole cart, which is stored in the field so
 * that the next step works on the new state. Its totals and address fields differ from the default
 * plug-in's.
 */
package com.epages.cart;

import static com.epages.server.TestServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.epages.server.TestServer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The cart plug-in of the cart-rest module, loaded from the plug-in folder in place of the default one: it
 * writes baskets over the web services and reads carts over the shop system's REST interface.
 */
public class RestCartApiTest {

	private static final String CARTS = "shops/DemoShop/carts";
	private static final String SNEAKER = "0D000000-0000-4000-8000-000000000201";
	private static final String T_SHIRT_BLUE = "0D000000-0000-4000-8000-000000000204";

	@ClassRule
	public static final TestServer.Api server = new TestServer.Api();

	private JsonNode cart;

	private String cartPath() {
		return CARTS + "/" + cart.get("cartId").asText();
	}

	private JsonNode lineItem(int index) {
		return cart.get("lineItemContainer").get("productLineItems").get(index);
	}

	@Before
	public void createCart() throws IOException {
		Response created = server.target(CARTS).request().post(Entity.json(
				"{\"currency\":\"GBP\",\"locale\":\"en_GB\",\"lineItems\":[{\"productId\":\"" + SNEAKER + "\",\"quantity\":2}]}"));
		assertEquals(201, created.getStatus());
		cart = json(created);
		assertTrue(created.getLocation().toString().endsWith(cartPath()));
	}

	@Test
	public void createdCartLinksLineItemsToProductsOfThisApi() {
		// Two sneakers make 85.0, so one costs 42.50 in GBP.
		assertEquals("85.0", cart.get("lineItemContainer").get("grandTotal").get("amount").asText());
		assertEquals("GBP", cart.get("lineItemContainer").get("grandTotal").get("currency").asText());
		assertEquals("piece", lineItem(0).get("quantity").get("unit").asText());
		// The product link is the full URI of this API's product resource on the test server.
		assertEquals(server.target("shops/DemoShop/products/" + SNEAKER).getUri().toString(),
				lineItem(0).get("links").get(0).get("href").asText());
	}

	@Test
	public void getsCart() throws IOException {
		// Reading right after creating returns exactly the created cart. An unknown cart id is
		// answered with 404.
		assertEquals(cart, json(server.target(cartPath()).request().get()));
		assertEquals(404, server.target(CARTS + "/UNKNOWN").request().get().getStatus());
	}

	@Test
	public void addsChangesAndDeletesLineItem() throws IOException {
		Response added = server.target(cartPath() + "/line-items").request()
				.post(Entity.json("{\"productId\":\"" + T_SHIRT_BLUE + "\",\"quantity\":1}"));
		assertEquals(201, added.getStatus());
		cart = json(added);
		// One blue T-shirt raises 85.0 to 100.0, so it costs 15.0.
		assertEquals("100.0", cart.get("lineItemContainer").get("grandTotal").get("amount").asText());

		String lineItem = cartPath() + "/line-items/" + lineItem(1).get("lineItemId").asText();
		cart = json(server.target(lineItem).request().put(Entity.json("{\"quantity\":2}")));
		// A quantity of 2 adds another 15.0, giving 115.0.
		assertEquals("115.0", cart.get("lineItemContainer").get("grandTotal").get("amount").asText());
		cart = json(server.target(lineItem).request().delete());
		assertEquals(1, cart.get("lineItemContainer").get("productLineItems").size());
		// Deleting the same line item a second time is answered with 404.
		assertEquals(404, server.target(lineItem).request().delete().getStatus());
	}

	@Test
	public void setsAndDeletesAddresses() throws IOException {
		cart = json(server.target(cartPath() + "/billing-address").request().put(Entity.json(
				"{\"lastName\":\"Muster\",\"country\":\"DE\",\"emailAddress\":\"eva@example.org\",\"birthday\":\"1990-05-01\"}")));
		assertEquals("DE", cart.get("billingAddress").get("country").asText());
		assertEquals("1990-05-01", cart.get("billingAddress").get("birthday").asText());
		cart = json(server.target(cartPath() + "/shipping-address").request().put(Entity.json("{\"lastName\":\"Muster\",\"country\":\"GB\"}")));
		assertEquals("GB", cart.get("shippingAddress").get("country").asText());
		// Setting the shipping address keeps the billing address, including its email.
		assertEquals("eva@example.org", cart.get("billingAddress").get("emailAddress").asText());

		// Each delete answers with the cart, whose address field is then null.
		cart = json(server.target(cartPath() + "/shipping-address").request().delete());
		assertTrue(cart.get("shippingAddress").isNull());
		cart = json(server.target(cartPath() + "/billing-address").request().delete());
		assertTrue(cart.get("billingAddress").isNull());
	}
}
