/*
 * Plain mutable bean for a cart as this module hands it out: id, line items and totals, two
 * addresses, an email, a minimum cart value and a checkout URL. Fields are set and read only
 * through their accessors, with no checks, so each may be null.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.EmailAddress;
import com.epages.service.api.model.LineItemContainer;
import com.epages.service.api.model.Price;

import java.net.URI;

/**
 * A cart of a shop: its line items and totals, addresses, minimum cart value and checkout URL.
 */
public class Cart {

	private GUID cartId;
	private LineItemContainer lineItemContainer;
	/**
	 * Billing and shipping share the one Address type.
	 */
	private Address billingAddress;
	private Address shippingAddress;
	private EmailAddress emailAddress;
	/**
	 * CartRulesTest shows this stays null when the shop's minimum order amount is blank.
	 */
	private Price minCartValue;
	/**
	 * CartRulesTest shows this is null unless the shop gives both a web URL and a pickup token.
	 */
	private URI checkoutUrl;

	public GUID getCartId() {
		return cartId;
	}

	public void setCartId(GUID cartId) {
		this.cartId = cartId;
	}

	public LineItemContainer getLineItemContainer() {
		return lineItemContainer;
	}

	public void setLineItemContainer(LineItemContainer lineItemContainer) {
		this.lineItemContainer = lineItemContainer;
	}

	public Address getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(Address billingAddress) {
		this.billingAddress = billingAddress;
	}

	public Address getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(Address shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public EmailAddress getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(EmailAddress emailAddress) {
		this.emailAddress = emailAddress;
	}

	public Price getMinCartValue() {
		return minCartValue;
	}

	public void setMinCartValue(Price minCartValue) {
		this.minCartValue = minCartValue;
	}

	public URI getCheckoutUrl() {
		return checkoutUrl;
	}

	public void setCheckoutUrl(URI checkoutUrl) {
		this.checkoutUrl = checkoutUrl;
	}
}
