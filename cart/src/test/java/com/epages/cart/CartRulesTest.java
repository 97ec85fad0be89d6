/*
 * Unit tests for the cart module's converters and update checks, run without a shop: answers are
 * parsed from inline JSON with the web service client's own mapper and fed straight into the
 * converters, or returned from a basket client whose update call is overridden. One test converts
 * cart input, one converts an address both ways, one builds a cart with its checkout URL, and one
 * checks which failure CartServiceImpl reports for each kind of update answer.
 */
package com.epages.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.epages.quantity.Quantity;
import com.epages.service.api.model.EmailAddress;
import com.epages.service.api.model.TaxType;
import com.fasterxml.jackson.databind.JsonNode;

import de.epages.ws.ShopWebServiceClient;
import de.epages.ws.basket.BasketServiceClient;
import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.basket.model.TUpdate_Input;
import de.epages.ws.basket.model.TUpdate_Return;
import de.epages.ws.shop3.model.TAddressNamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Locale;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.dao.DataAccessResourceFailureException;

public class CartRulesTest {

	/**
	 * Swapping single for double quotes lets the JSON be written inside Java strings without
	 * escapes; using the client's mapper keeps field names and types as the web service reads
	 * them.
	 */
	private static <T> T read(String json, Class<T> type) throws IOException {
		return ShopWebServiceClient.MAPPER.readValue(json.replace('\'', '"'), type);
	}

	@Test
	public void cartInputSendsLanguageAlwaysAndLocaleOnlyWithCountry() {
		CartInput input = new CartInput();
		// An input with nothing set converts to null, not to an empty container.
		assertNull(new CartInputConverter().convert(input));

		input.setLocale(Locale.GERMANY);
		input.setTaxType(TaxType.GROSS);
		// valueToTree turns the converted SOAP object into a Jackson tree so its fields can be
		// checked by their wire names.
		JsonNode container = ShopWebServiceClient.MAPPER.valueToTree(new CartInputConverter().convert(input)).get("lineItemContainer");
		assertEquals("de", container.get("languageCode").asText());
		assertEquals("de_DE", container.get("localeID").asText());
		assertEquals("gross", container.get("taxModel").asText());
		// With no line items given, the container still has an empty productLineItems array.
		assertEquals(0, container.get("productLineItems").size());

		// Locale.GERMAN has a language but no country, so languageCode stays "de" while localeID
		// becomes null.
		input.setLocale(Locale.GERMAN);
		container = ShopWebServiceClient.MAPPER.valueToTree(new CartInputConverter().convert(input)).get("lineItemContainer");
		assertEquals("de", container.get("languageCode").asText());
		assertTrue(container.get("localeID").isNull());
	}

	@Test
	public void addressIsConvertedBothWays() {
		Address address = new Address();
		address.setCountry("DE");
		address.setStreetDetails("2nd floor");
		EmailAddress email = new EmailAddress();
		email.setAddress("eva@example.org");
		address.setEmailAddress(email);
		address.setBirthday(new DateTime(2000, 1, 2, 0, 0));

		TAddressNamed soapAddress = new AddressRestConverter().convert(address);
		// The two-letter country code comes back as a numeric id, and streetDetails and the email
		// object become flat SOAP fields.
		assertEquals(BigInteger.valueOf(276), soapAddress.getCountryID());
		assertEquals("2nd floor", soapAddress.getStreet2());
		assertEquals("eva@example.org", soapAddress.getEMail());

		Address back = new AddressSoapConverter().convert(soapAddress);
		assertEquals("DE", back.getCountry());
		assertEquals("eva@example.org", back.getEmailAddress().getAddress());
		// Comparing milliseconds checks only the instant, not the zone or chronology of the two
		// DateTime values.
		assertEquals(address.getBirthday().getMillis(), back.getBirthday().getMillis());

		// An unmapped country code gives a null id, a null email stays null through both
		// converters, and a null address converts to null.
		address.setCountry("XX");
		address.setEmailAddress(null);
		soapAddress = new AddressRestConverter().convert(address);
		assertNull(soapAddress.getCountryID());
		assertNull(new AddressSoapConverter().convert(soapAddress).getEmailAddress());
		assertNull(new AddressRestConverter().convert(null));
	}

	@Test
	public void checkoutUrlNeedsWebUrlAndPickupToken() throws IOException {
		LineItemContainerPriceConverter priceConverter = new LineItemContainerPriceConverter();
		// The converter chain is wired by hand; the quantity function ignores the locale and just
		// wraps amount and unit.
		CartConverterImpl converter = new CartConverterImpl(new AddressSoapConverter(), new LineItemContainerConverter(
				new ProductLineItemConverter(priceConverter, (amount, unit, locale) -> new Quantity(amount, unit)), priceConverter), priceConverter);
		// The web URL already has a query, the pickup token is present, and MinOrderAmount is a
		// single space.
		Cart cart = converter.convert(read("{'path':'B1','attributes':[{'name':'WebUrl','value':'http://shop/?ObjectPath=B1'},"
				+ "{'name':'PickupToken','value':'t1'},{'name':'MinOrderAmount','value':' '}],"
				+ "'lineItemContainer':{'currencyID':'EUR','taxModel':'gross','localeID':'de_DE','grandTotal':5.0,'totalBeforeTax':4.2,'totalTax':0.8}}", TGetInfo_Return.class));
		// The pickup parameters are joined with & because the web URL already holds a ? query.
		assertEquals("http://shop/?ObjectPath=B1&ChangeAction=PickupBasket&PickupToken=t1", cart.getCheckoutUrl().toString());
		assertNull(cart.getMinCartValue());
		// The container's localeID de_DE becomes the locale of the grand total price.
		assertEquals(Locale.GERMANY, cart.getLineItemContainer().getGrandTotal().getLocale());

		// Without a PickupToken attribute no checkout URL is built.
		cart = converter.convert(read("{'path':'B1','attributes':[{'name':'WebUrl','value':'http://shop/?a=1'}]}", TGetInfo_Return.class));
		assertNull(cart.getCheckoutUrl());
	}

	private static String updateFailure(String answer) throws IOException {
		// The answer is parsed here because read throws IOException, which the overridden update
		// cannot declare.
		final TUpdate_Return[] output = read(answer, TUpdate_Return[].class);
		// Only update is overridden, and the two other constructor arguments are null, so the test
		// reaches just the checks made on what update returns.
		CartServiceImpl service = new CartServiceImpl(shopId -> new BasketServiceClient(null) {
			@Override
			public TUpdate_Return[] update(TUpdate_Input[] baskets) {
				return output;
			}
		}, null, null);
		try {
			service.update("DemoShop", new TUpdate_Input());
			fail();
			return null;
		} catch (DataAccessResourceFailureException | IllegalArgumentException e) {
			return e.getClass().getSimpleName() + ": " + e.getMessage();
		}
	}

	@Test
	public void updateReportsEmptyThenMultipleThenErrorThenFormErrors() throws IOException {
		// The order of checks: an empty array, then more than one result, then an error message,
		// which wins even when form errors are present, then form errors alone.
		assertEquals("DataAccessResourceFailureException: Update cart failed, empty result", updateFailure("[]"));
		assertEquals("DataAccessResourceFailureException: Update cart failed, multi update", updateFailure("[{},{}]"));
		assertTrue(updateFailure("[{'error':{'message':'m'},'formErrors':[{'code':'C','fieldName':'F'}]}]")
				.startsWith("DataAccessResourceFailureException: Update cart failed: "));
		// Form errors alone give an IllegalArgumentException with one tab-indented line per error
		// in the form "validation error code on field name".
		assertEquals("IllegalArgumentException: Update cart failed:\n\tvalidation error C on field F",
				updateFailure("[{'formErrors':[{'code':'C','fieldName':'F'}]}]"));
	}
}
