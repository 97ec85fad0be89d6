/*
 * Performs each line item change as one call on the shop's basket service client, addressing the
 * basket by the cart ID's value, then reads the whole cart again through CartService to return it.
 * Each operation sends a one-element array. The result counts as failed unless exactly one entry
 * comes back with no error. That case, and a WebServiceException from the client, both surface as
 * DataAccessResourceFailureException with a message naming the shop, the cart and the product or
 * line item.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.LineItemInput;

import de.epages.ws.basket.BasketServiceClient;
import de.epages.ws.basket.model.TAddProductLineItem_Input;
import de.epages.ws.basket.model.TAddProductLineItem_Return;
import de.epages.ws.basket.model.TDeleteLineItem_Return;
import de.epages.ws.basket.model.TUpdateLineItem_Input;
import de.epages.ws.basket.model.TUpdateLineItem_Return;

import javax.inject.Inject;
import javax.xml.ws.WebServiceException;

import org.springframework.dao.DataAccessResourceFailureException;

final class CartLineItemServiceImpl implements CartLineItemService {
	private final CartClientFactory factory;
	private final CartService cartService;

	@Inject
	public CartLineItemServiceImpl(final CartClientFactory factory, final CartService cartService) {
		this.factory = factory;
		this.cartService = cartService;
	}

	@Override
	public Cart createLineItem(final String shopId, final GUID cartId, final LineItemInput item) {
		BasketServiceClient client = factory.getBasketServiceClient(shopId);

		TAddProductLineItem_Input in = new TAddProductLineItem_Input();
		// The product ID goes into the GUID field of the add input, and the quantity is passed
		// through unchanged.
		in.setGUID(item.getProductId());
		in.setQuantity(item.getQuantity());

		try {
			TAddProductLineItem_Return[] output = client.addProductLineItem(cartId.getValue(),
					new TAddProductLineItem_Input[] { in });

			// An empty or longer result array, or an error on the single entry, counts as failure.
			// The exception thrown here is not a WebServiceException, so it passes the catch below
			// unchanged.
			if (output.length != 1 || output[0].getError() != null) {
				throw new DataAccessResourceFailureException(failureMessageCreateLineItem(shopId, cartId, item));
			}
		} catch (WebServiceException e) {
			// The client's exception is kept as the cause so the underlying web service failure
			// stays visible.
			throw new DataAccessResourceFailureException(failureMessageCreateLineItem(shopId, cartId, item), e);
		}
		// Reached only after a successful add; the returned cart comes from a fresh read, not from
		// the add result.
		return cartService.get(shopId, cartId);
	}

	private String failureMessageCreateLineItem(final String shopId, final GUID cartId, final LineItemInput item) {
		return String.format("Cannot add product %s to cart %s for shop %s.", item.getProductId(), cartId.getValue(),
				shopId);
	}

	@Override
	public Cart updateLineItem(final String shopId, final GUID cartId, final String lineItemId,
			final LineItemInput item) {
		BasketServiceClient client = factory.getBasketServiceClient(shopId);

		TUpdateLineItem_Input in = new TUpdateLineItem_Input();
		// The line item is addressed by its alias, taken from lineItemId. Only the quantity of
		// item is used, and its product ID is ignored here.
		in.setAlias(lineItemId);
		in.setQuantity(item.getQuantity());
		try {
			TUpdateLineItem_Return[] output = client.updateLineItem(cartId.getValue(),
					new TUpdateLineItem_Input[] { in });

			if (output.length != 1 || output[0].getError() != null) {
				throw new DataAccessResourceFailureException(failureMessageUpdateLineItem(shopId, cartId, lineItemId));
			}
		} catch (WebServiceException e) {
			throw new DataAccessResourceFailureException(failureMessageUpdateLineItem(shopId, cartId, lineItemId), e);
		}

		return cartService.get(shopId, cartId);
	}

	private String failureMessageUpdateLineItem(final String shopId, final GUID cartId, final String lineItemId) {
		return String.format("Cannot update line item %s in cart %s for shop %s.", lineItemId, cartId.getValue(),
				shopId);
	}

	@Override
	public Cart deleteLineItem(final String shopId, final GUID cartId, final String lineItemId) {
		BasketServiceClient client = factory.getBasketServiceClient(shopId);
		try {
			// Delete takes the plain line item ID strings rather than input objects.
			TDeleteLineItem_Return[] output = client.deleteLineItem(cartId.getValue(),
					new String[] { lineItemId });

			if (output.length != 1 || output[0].getError() != null) {
				throw new DataAccessResourceFailureException(failureMessageDeleteLineItem(shopId, cartId, lineItemId));
			}
		} catch (WebServiceException e) {
			throw new DataAccessResourceFailureException(failureMessageDeleteLineItem(shopId, cartId, lineItemId), e);
		}
		return cartService.get(shopId, cartId);
	}

	private String failureMessageDeleteLineItem(final String shopId, final GUID cartId, final String lineItemId) {
		return String.format("Cannot delete line item %s in cart %s for shop %s.", lineItemId, cartId.getValue(),
				shopId);
	}
}
