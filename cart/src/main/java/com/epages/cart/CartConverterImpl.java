/*
 * Builds the REST Cart from the basket service's get-info result. Addresses go through the
 * SOAP-to-REST address converter and line items through LineItemContainerConverter. The minimum
 * cart value and checkout URL are derived from named entries in the basket's attribute list. Each
 * part is filled only when its SOAP source is present, so missing parts stay null on the Cart.
 */
package com.epages.cart;

import static com.epages.cart.CartServiceImpl.AdditionalAttributes.MIN_ORDER_AMOUNT;
import static com.epages.cart.CartServiceImpl.AdditionalAttributes.PICKUP_TOKEN;
import static com.epages.cart.CartServiceImpl.AdditionalAttributes.WEB_URL;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.Price;

import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.common.model.TAttribute;
import de.epages.ws.shop3.model.TAddressNamed;

import java.net.URI;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.springframework.core.convert.converter.Converter;

final class CartConverterImpl implements Converter<TGetInfo_Return, Cart> {
	private final Converter<TAddressNamed, Address> addressConverter;
	private final LineItemContainerConverter itemConverter;
	private final LineItemContainerPriceConverter priceConverter;

	@Inject
	public CartConverterImpl(final Converter<TAddressNamed, Address> addressConverter,
			final LineItemContainerConverter itemConverter, final LineItemContainerPriceConverter priceConverter) {
		this.addressConverter = addressConverter;
		this.itemConverter = itemConverter;
		this.priceConverter = priceConverter;
	}

	@Override
	public Cart convert(final TGetInfo_Return soapBasket) {
		final Cart cart = new Cart();
		// The cart ID is built from the basket path, the same value the update converter sends
		// back as the path.
		cart.setCartId(new GUID(soapBasket.getPath()));
		if (soapBasket.getBillingAddress() != null) {
			cart.setBillingAddress(addressConverter.convert(soapBasket.getBillingAddress()));
			// The cart's e-mail comes only from the billing address; a cart with just a shipping
			// address has no cart e-mail.
			cart.setEmailAddress(cart.getBillingAddress().getEmailAddress());
		}
		if (soapBasket.getShippingAddress() != null) {
			cart.setShippingAddress(addressConverter.convert(soapBasket.getShippingAddress()));
		}

		if (soapBasket.getLineItemContainer() != null) {
			cart.setLineItemContainer(itemConverter.convert(soapBasket.getLineItemContainer()));
			// The minimum value is priced against the line item container, so it is computed only
			// when that container is present.
			cart.setMinCartValue(getMinCartValue(soapBasket));
		}

		if (soapBasket.getAttributes() != null) {
			cart.setCheckoutUrl(getCheckoutUrl(soapBasket));
		}

		return cart;
	}

	private Price getMinCartValue(final TGetInfo_Return soapBasket) {
		String minOrderAmount = getAttributeValue(soapBasket, MIN_ORDER_AMOUNT);
		// A missing or blank MIN_ORDER_AMOUNT attribute gives null. Otherwise the text is parsed
		// as a Float, so a non-numeric value throws NumberFormatException.
		return StringUtils.isBlank(minOrderAmount) ? null
				: priceConverter.convert(soapBasket.getLineItemContainer(), Float.valueOf(minOrderAmount));
	}

	private URI getCheckoutUrl(final TGetInfo_Return soapBasket) {
		String webUrl = getAttributeValue(soapBasket, WEB_URL);
		String pickupToken = getAttributeValue(soapBasket, PICKUP_TOKEN);
		// The pickup parameters are appended with "&", so the web URL is expected to carry a query
		// string already. If either the URL or the token is blank, the cart has no checkout URL.
		return StringUtils.isBlank(webUrl) || StringUtils.isBlank(pickupToken) ? null
				: URI.create(webUrl + "&ChangeAction=PickupBasket&PickupToken=" + pickupToken);
	}

	/**
	 * A linear scan that returns the value of the first attribute whose name matches exactly.
	 * Later duplicates are ignored, and null means no such attribute or no attribute list.
	 */
	private String getAttributeValue(final TGetInfo_Return soapBasket, final String name) {
		if (soapBasket.getAttributes() != null) {
			for (TAttribute attribute : soapBasket.getAttributes()) {
				if (name.equals(attribute.getName())) {
					return attribute.getValue();
				}
			}
		}
		return null;
	}

}
