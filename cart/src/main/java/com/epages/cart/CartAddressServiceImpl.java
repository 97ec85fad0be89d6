/*
 * Changes one cart address in a read-modify-write round trip: it fetches the SOAP cart, copies it
 * into an update input, replaces the billing or shipping address, sends the update, then reads the
 * cart again. A delete is the same update with a null address, which the address converter passes
 * on as a null SOAP address.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;

import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.basket.model.TUpdate_Input;
import de.epages.ws.shop3.model.TAddressNamed;

import javax.inject.Inject;

import org.springframework.core.convert.converter.Converter;

final class CartAddressServiceImpl implements CartAddressService {
	private final CartService service;
	private final Converter<TGetInfo_Return, TUpdate_Input> cartFromToConverter;
	private final Converter<Address, TAddressNamed> addressConverter;

	@Inject
	public CartAddressServiceImpl(final CartService service,
			final Converter<TGetInfo_Return, TUpdate_Input> cartFromToConverter,
			final Converter<Address, TAddressNamed> addressConverter) {
		this.service = service;
		this.cartFromToConverter = cartFromToConverter;
		this.addressConverter = addressConverter;
	}

	@Override
	public Cart updateBillingAddress(final String shopId, final GUID cartId, final Address address) {
		final TGetInfo_Return soapCart = service.getSoapCart(shopId, cartId);

		// The whole cart is copied into the update input, so the other address, line items, path,
		// user and attributes are sent back as read. Only the address set on the next line
		// differs.
		final TUpdate_Input cartUpdateInput = cartFromToConverter.convert(soapCart);

		cartUpdateInput.setBillingAddress(addressConverter.convert(address));
		service.update(shopId, cartUpdateInput);

		// The cart is read again after the update, so the returned Cart shows what the service now
		// holds rather than the values sent.
		return service.get(shopId, cartId);
	}

	@Override
	public Cart updateShippingAddress(final String shopId, final GUID cartId, final Address address) {
		final TGetInfo_Return soapCart = service.getSoapCart(shopId, cartId);

		final TUpdate_Input cartUpdateInput = cartFromToConverter.convert(soapCart);

		cartUpdateInput.setShippingAddress(addressConverter.convert(address));
		service.update(shopId, cartUpdateInput);

		return service.get(shopId, cartId);
	}

	@Override
	public Cart deleteBillingAddress(final String shopId, final GUID cartId) {
		return updateBillingAddress(shopId, cartId, null);
	}

	@Override
	public Cart deleteShippingAddress(final String shopId, final GUID cartId) {
		return updateShippingAddress(shopId, cartId, null);
	}
}
