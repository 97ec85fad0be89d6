/*
 * CartService is implemented over a SOAP basket client that CartClientFactory supplies for each
 * shop, converting between domain carts and SOAP basket types. Creating a cart converts the input,
 * creates a basket, then reads it back through get, so the returned cart shows the stored state.
 * Each SOAP call sends a one-element array and expects exactly one result without an error.
 * Transport exceptions and bad results become DataAccessResourceFailureException, while validation
 * errors on update become IllegalArgumentException.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;

import de.epages.ws.basket.BasketServiceClient;
import de.epages.ws.basket.model.TCreate_Input;
import de.epages.ws.basket.model.TCreate_Return;
import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.basket.model.TUpdate_Input;
import de.epages.ws.basket.model.TUpdate_Return;
import de.epages.ws.form.model.TFormError;

import javax.inject.Inject;
import javax.xml.ws.WebServiceException;

import org.springframework.core.convert.converter.Converter;
import org.springframework.dao.DataAccessResourceFailureException;

final class CartServiceImpl implements CartService {

	private final CartClientFactory factory;

	private final Converter<TGetInfo_Return, Cart> cartConverter;

	private final Converter<CartInput, TCreate_Input> cartInputConverter;

	@Inject
	public CartServiceImpl(final CartClientFactory factory, Converter<TGetInfo_Return, Cart> cartConverter,
		final Converter<CartInput, TCreate_Input> cartInputConverter) {
		this.factory = factory;
		this.cartConverter = cartConverter;
		this.cartInputConverter = cartInputConverter;
	}

	@Override
	public Cart create(String shopId, CartInput cartInput) {
		final TCreate_Input basket = cartInputConverter.convert(cartInput);
		TCreate_Return createResult = doCreateBasket(basket, shopId);
		// The path returned by create is used as the cart GUID for a second round-trip that builds
		// the returned cart.
		return get(shopId, new GUID(createResult.getPath()));
	}

	private TCreate_Return doCreateBasket(TCreate_Input basket, String shopId) {
		final BasketServiceClient client = factory.getBasketServiceClient(shopId);
		try {
			TCreate_Return[] output = client.create(new TCreate_Input[]{basket});
			// Zero results, several results, or an error on the single result all count as failure
			// and use the same message as a transport exception.
			if (output.length != 1 || output[0].getError() != null) {
				throw new DataAccessResourceFailureException(failureMessageCreateCart(shopId));
			}
			return output[0];
		} catch (WebServiceException e) {
			throw new DataAccessResourceFailureException(failureMessageCreateCart(shopId), e);
		}
	}

	private String failureMessageCreateCart(String shopId) {
		return String.format("Cannot create cart for shop %s.", shopId);
	}

	@Override
	public Cart get(String shopId, GUID cartId) {
		final TGetInfo_Return soapCart = getSoapCart(shopId, cartId);
		return cartConverter.convert(soapCart);
	}

	/**
	 * Checks run in a fixed order: empty, not unique, error, form errors. The later helpers test
	 * uniqueness again, so only a single result reaches them. Form errors are joined into one
	 * message with one line per error, e.g. "Update cart failed:\n\tvalidation error C on field
	 * F".
	 */
	@Override
	public void update(String shopId, TUpdate_Input cartInput) {
		BasketServiceClient client = factory.getBasketServiceClient(shopId);
		TUpdate_Return[] output;
		try {
			output = client.update(new TUpdate_Input[]{cartInput});
		} catch (WebServiceException e) {
			throw new DataAccessResourceFailureException("Update cart failed with an exception", e);
		}
		if (isEmptyResult(output)) {
			throw new DataAccessResourceFailureException("Update cart failed, empty result");
		}
		if (!isUniqueResult(output)) {
			throw new DataAccessResourceFailureException("Update cart failed, multi update");
		}
		if (isError(output)) {
			throw new DataAccessResourceFailureException("Update cart failed: " + output[0].getError());
		}
		if (isFormError(output)) {
			String msg = "Update cart failed:";
			for (TFormError formError : output[0].getFormErrors()) {
				msg += String.format("\n\tvalidation error %s on field %s", formError.getCode(), formError.getFieldName());
			}
			throw new IllegalArgumentException(msg);
		}
	}

	private boolean isFormError(TUpdate_Return[] output) {
		return isUniqueResult(output) && output[0].getFormErrors() != null && output[0].getFormErrors().length > 0;
	}

	private boolean isError(TUpdate_Return[] output) {
		return isUniqueResult(output) && output[0].getError() != null;
	}

	/**
	 * True only for exactly one element; null or empty arrays give false.
	 */
	private boolean isUniqueResult(TUpdate_Return[] output) {
		return !isEmptyResult(output) && output.length == 1;
	}

	private boolean isEmptyResult(TUpdate_Return[] output) {
		return output == null || output.length == 0;
	}

	@Override
	public TGetInfo_Return getSoapCart(String shopId, GUID cartId) {
		final BasketServiceClient client = factory.getBasketServiceClient(shopId);
		try {
			// Asks for one cart id together with the extra attributes listed in
			// AdditionalAttributes.VALUES.
			TGetInfo_Return[] output = client.getInfo(new String[]{cartId.getValue()}, AdditionalAttributes.VALUES);
			if (output.length != 1 || output[0].getError() != null) {
				throw new DataAccessResourceFailureException(failureMessageGetCart(shopId, cartId));
			}
			return output[0];
		} catch (WebServiceException e) {
			throw new DataAccessResourceFailureException(failureMessageGetCart(shopId, cartId), e);
		}
	}

	private String failureMessageGetCart(String shopId, GUID cartId) {
		return String.format("Cannot find cart %s for shop %s.", cartId.getValue(), shopId);
	}


	/**
	 * Names of the extra basket attributes requested from getInfo; VALUES sends them in the order
	 * PickupToken, WebUrl, MinOrderAmount.
	 */
	static class AdditionalAttributes {
		final static String WEB_URL = "WebUrl";
		final static String PICKUP_TOKEN = "PickupToken";
		final static String MIN_ORDER_AMOUNT = "MinOrderAmount";

		private static final String[] VALUES = new String[]{ PICKUP_TOKEN, WEB_URL, MIN_ORDER_AMOUNT };
	}

}
