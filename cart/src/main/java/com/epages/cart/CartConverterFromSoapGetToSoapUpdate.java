/*
 * Turns a cart as read from the basket service into an update input that would write the same cart
 * back, so callers can change one part and resend the rest. The line item container goes through
 * its own converter because its get and update forms are different types. Addresses, path, user
 * and attributes are passed over directly.
 */
package com.epages.cart;

import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.basket.model.TLineItemContainerOut;
import de.epages.ws.basket.model.TUpdate_Input;

import javax.inject.Inject;

import org.springframework.core.convert.converter.Converter;

final class CartConverterFromSoapGetToSoapUpdate implements Converter<TGetInfo_Return, TUpdate_Input> {
	private final LineItemContainerConverterFromSoapGetToSoapUpdate converter;

	@Inject
	public CartConverterFromSoapGetToSoapUpdate(
			final LineItemContainerConverterFromSoapGetToSoapUpdate converter) {
		this.converter = converter;
	}

	@Override
	public TUpdate_Input convert(final TGetInfo_Return soapCartOutput) {
		final TUpdate_Input soapCartInput = new TUpdate_Input();
		final TLineItemContainerOut lineItemContainer = soapCartOutput.getLineItemContainer();
		soapCartInput.setLineItemContainer(converter.convert(lineItemContainer));
		soapCartInput.setBillingAddress(soapCartOutput.getBillingAddress());
		soapCartInput.setShippingAddress(soapCartOutput.getShippingAddress());
		soapCartInput.setPath(soapCartOutput.getPath());
		soapCartInput.setUser(soapCartOutput.getUser());
		soapCartInput.setAttributes(soapCartOutput.getAttributes());
		return soapCartInput;
	}

}
