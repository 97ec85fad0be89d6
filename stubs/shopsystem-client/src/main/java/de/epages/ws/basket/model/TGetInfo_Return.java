/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.common.model.TError;
import de.epages.ws.shop3.model.TAddressNamed;

public class TGetInfo_Return {

	private String path;
	private String user;
	private TAddressNamed billingAddress;
	private TAddressNamed shippingAddress;
	private TLineItemContainerOut lineItemContainer;
	private TAttribute[] attributes;
	private TError error;

	public String getPath() {
		return path;
	}

	public String getUser() {
		return user;
	}

	public TAddressNamed getBillingAddress() {
		return billingAddress;
	}

	public TAddressNamed getShippingAddress() {
		return shippingAddress;
	}

	public TLineItemContainerOut getLineItemContainer() {
		return lineItemContainer;
	}

	public TAttribute[] getAttributes() {
		return attributes;
	}

	public TError getError() {
		return error;
	}
}
