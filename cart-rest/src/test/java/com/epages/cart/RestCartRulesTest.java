package com.epages.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.LineItemInput;

import de.epages.ws.ShopWebServiceClient;
import de.epages.ws.basket.BasketServiceClient;
import de.epages.ws.basket.model.TAddProductLineItem_Input;
import de.epages.ws.basket.model.TAddProductLineItem_Return;
import de.epages.ws.basket.model.TUpdateLineItem_Input;
import de.epages.ws.basket.model.TUpdateLineItem_Return;
import de.epages.ws.basket.model.TUpdate_Input;
import de.epages.ws.basket.model.TUpdate_Return;

import java.io.IOException;

import javax.xml.ws.WebServiceException;

import org.junit.Test;

public class RestCartRulesTest {

	private static final GUID CART = new GUID("C1");

	/**
	 * A basket client whose calls fail with the given fault, or answer the given JSON.
	 */
	private static BasketServiceClient client(final String fault, final String answer) {
		return new BasketServiceClient(null) {
			private <T> T answer(Class<T> type) {
				if (fault != null) {
					throw new WebServiceException(fault);
				}
				try {
					return ShopWebServiceClient.MAPPER.readValue(answer.replace('\'', '"'), type);
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			}

			@Override
			public TAddProductLineItem_Return[] addProductLineItem(String basket, TAddProductLineItem_Input[] lineItems) {
				return answer(TAddProductLineItem_Return[].class);
			}

			@Override
			public TUpdateLineItem_Return[] updateLineItem(String basket, TUpdateLineItem_Input[] lineItems) {
				return answer(TUpdateLineItem_Return[].class);
			}

			@Override
			public TUpdate_Return[] update(TUpdate_Input[] baskets) {
				return answer(TUpdate_Return[].class);
			}
		};
	}

	private static String failure(Runnable call) {
		try {
			call.run();
			fail();
			return null;
		} catch (RuntimeException e) {
			return e.getClass().getSimpleName() + ": " + e.getMessage().split("; nested exception")[0];
		}
	}

	private static String addFailure(String fault) {
		return failure(() -> new CartLineItemServiceImpl(shopId -> client(fault, null), null).createLineItem("Shop", CART, new LineItemInput()));
	}

	private static String updateLineItemFailure(String answer) {
		return failure(() -> new CartLineItemServiceImpl(shopId -> client(null, answer), null)
				.updateLineItem("Shop", CART, new GUID("L1"), new LineItemInput()));
	}

	@Test
	public void lineItemFailuresAreClassifiedByMessage() {
		assertEquals("EmptyResultDataAccessException: Cart C1 not found.", addFailure("Basket C1 not found."));
		assertEquals("IllegalArgumentException: ProductApi id not found.",
				addFailure("Invalid element in de.epages.ws.basket.model.TAddProductLineItem_Return - Path"));
		assertEquals("DataAccessResourceFailureException: Cannot add product null to cart C1 for shop Shop.", addFailure("down"));

		assertEquals("IllegalArgumentException: product id not found: Product P not found.",
				updateLineItemFailure("[{'error':{'message':'Product P not found.'}}]"));
		assertEquals("EmptyResultDataAccessException: Line Item L1 not found: C1 doesn't contain a child L1",
				updateLineItemFailure("[{'error':{'message':'C1 doesn\\u0027t contain a child L1'}}]"));
		assertEquals("DataAccessResourceFailureException: Cannot update line item L1 in cart C1 for shop Shop.",
				updateLineItemFailure("[{'error':{'message':'busy'}}]"));
	}

	private static String updateFailure(String answer) {
		Cart cart = new Cart();
		cart.setCartId(CART);
		return failure(() -> new CartServiceEP6SoapImpl(shopId -> client(null, answer), new AddressConverter(), null)
				.updateCartAddresses("Shop", cart));
	}

	@Test
	public void addressUpdateReportsEmptyThenMultipleThenErrorThenFormErrors() {
		assertEquals("DataAccessResourceFailureException: Update cart failed, empty result", updateFailure("[]"));
		assertEquals("DataAccessResourceFailureException: Update cart failed, multi update", updateFailure("[{},{}]"));
		assertEquals(true, updateFailure("[{'error':{'message':'m'},'formErrors':[{'code':'C','fieldName':'F'}]}]")
				.startsWith("DataAccessResourceFailureException: Update cart failed: "));
		assertEquals(String.format("IllegalArgumentException: Update cart failed:%n\tvalidation error C on field F"),
				updateFailure("[{'formErrors':[{'code':'C','fieldName':'F'}]}]"));
	}
}
