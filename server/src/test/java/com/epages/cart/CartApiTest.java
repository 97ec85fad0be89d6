/*
 * Exercises the demo shop's cart API through a test server shared by all tests of the class.
 * Before each test a new cart is created in EUR for en_GB with two sneakers. The tests then read
 * the cart, add, change and delete line items, and set and delete the billing and shipping
 * addresses. Every changing call answers with the whole updated cart, and that answer replaces the
 * cart field, so later lookups see the new state.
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
 * The default cart plug-in, loaded from the server's plug-in folder.
 */
public class CartApiTest {

	private static final String CARTS = "shops/DemoShop/carts";
	private static final String SNEAKER = "0D000000-0000-4000-8000-000000000201";
	private static final String T_SHIRT_RED = "0D000000-0000-4000-8000-000000000203";

	/**
	 * As a class rule, the server is set up once before the first test and torn down after the
	 * last.
	 */
	@ClassRule
	public static final TestServer.Api server = new TestServer.Api();

	private JsonNode cart;

	/**
	 * The path comes from the latest cart response, so createCart must have set the field first.
	 */
	private String cartPath() {
		return CARTS + "/" + cart.get("cartId").asText();
	}

	/**
	 * Line items keep the order in which they were added; index 0 is the sneaker from createCart.
	 */
	private JsonNode lineItem(int index) {
		return cart.get("lineItemContainer").get("productLineItems").get(index);
	}

	@Before
	public void createCart() throws IOException {
		Response created = server.target(CARTS).request().post(Entity.json(
				"{\"currency\":\"EUR\",\"locale\":\"en_GB\",\"lineItems\":[{\"productId\":\"" + SNEAKER + "\",\"quantity\":2}]}"));
		assertEquals(201, created.getStatus());
		cart = json(created);
		// The Location of a created cart ends in that cart's own path,
		// shops/DemoShop/carts/<cartId>.
		assertTrue(created.getLocation().toString().endsWith(cartPath()));
	}

	@Test
	public void createdCartCarriesTotalsLinksCheckoutUrlAndMinimum() {
		// Two sneakers make a grand total of 99.98, so one costs 49.99.
		assertEquals("99.98", cart.get("lineItemContainer").get("grandTotal").get("amount").asText());
		assertEquals("15.96", cart.get("lineItemContainer").get("totalTax").get("amount").asText());
		assertEquals("Sneaker", lineItem(0).get("name").asText());
		assertEquals("piece", lineItem(0).get("quantity").get("unit").asText());
		assertTrue(lineItem(0).get("links").get(0).get("href").asText().endsWith("shops/DemoShop/products/" + SNEAKER));
		// The minimum cart value is reported next to the totals.
		assertEquals("10.0", cart.get("minCartValue").get("amount").asText());
		// The checkout URL hands the basket over by a pickup token.
		assertTrue(cart.get("checkoutUrl").asText().contains("&ChangeAction=PickupBasket&PickupToken="));
	}

	@Test
	public void getsCart() throws IOException {
		JsonNode read = json(server.target(cartPath()).request().get());
		assertEquals(cart.get("cartId"), read.get("cartId"));
		// Reading the cart back gives the same cart id and the same line item id.
		assertEquals(lineItem(0).get("lineItemId"), read.get("lineItemContainer").get("productLineItems").get(0).get("lineItemId"));
	}

	@Test
	public void addsLineItem() throws IOException {
		Response added = server.target(cartPath() + "/line-items").request()
				.post(Entity.json("{\"productId\":\"" + T_SHIRT_RED + "\",\"quantity\":1}"));
		assertEquals(201, added.getStatus());
		cart = json(added);
		assertEquals("T-shirt", lineItem(1).get("name").asText());
		// One red T-shirt raises the total from 99.98 to 119.97, so it costs 19.99.
		assertEquals("119.97", cart.get("lineItemContainer").get("grandTotal").get("amount").asText());
	}

	@Test
	public void changesAndDeletesLineItem() throws IOException {
		String lineItem = cartPath() + "/line-items/" + lineItem(0).get("lineItemId").asText();
		cart = json(server.target(lineItem).request().put(Entity.json("{\"quantity\":3}")));
		// A quantity of 3 gives 3 × 49.99 = 149.97.
		assertEquals("149.97", cart.get("lineItemContainer").get("grandTotal").get("amount").asText());
		cart = json(server.target(lineItem).request().delete());
		// Deleting the only line item leaves an empty list rather than no list.
		assertEquals(0, cart.get("lineItemContainer").get("productLineItems").size());
	}

	@Test
	public void setsAndDeletesBillingAddress() throws IOException {
		cart = json(server.target(cartPath() + "/billing-address").request().put(Entity.json(
				"{\"lastName\":\"Muster\",\"city\":\"Leipzig\",\"country\":\"DE\",\"emailAddress\":{\"address\":\"eva@example.org\"}}")));
		assertEquals("Leipzig", cart.get("billingAddress").get("city").asText());
		assertEquals("DE", cart.get("billingAddress").get("country").asText());
		// The email given inside the billing address is reported on the cart itself.
		assertEquals("eva@example.org", cart.get("emailAddress").get("address").asText());
		// Setting the address leaves the line items as they were: still two pieces.
		assertEquals(2.0, lineItem(0).get("quantity").get("amount").asDouble(), 0);

		// An email address that is malformed is refused with 400.
		assertEquals(400, server.target(cartPath() + "/billing-address").request()
				.put(Entity.json("{\"emailAddress\":{\"address\":\"no mail\"}}")).getStatus());
		cart = json(server.target(cartPath() + "/billing-address").request().delete());
		assertTrue(cart.get("billingAddress").isNull());
	}

	@Test
	public void setsAndDeletesShippingAddress() throws IOException {
		cart = json(server.target(cartPath() + "/shipping-address").request().put(Entity.json(
				"{\"lastName\":\"Muster\",\"country\":\"GB\"}")));
		assertEquals("GB", cart.get("shippingAddress").get("country").asText());
		// Setting only the shipping address does not fill in the billing address.
		assertTrue(cart.get("billingAddress").isNull());
		cart = json(server.target(cartPath() + "/shipping-address").request().delete());
		assertTrue(cart.get("shippingAddress").isNull());
	}
}
