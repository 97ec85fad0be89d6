/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.basket.model;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.shop3.model.TAddressNamed;

public class TUpdate_Input {

	private String path;
	private String user;
	private TAddressNamed billingAddress;
	private TAddressNamed shippingAddress;
	private TLineItemContainerIn lineItemContainer;
	private TAttribute[] attributes;

	public void setPath(String path) {
		this.path = path;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setBillingAddress(TAddressNamed billingAddress) {
		this.billingAddress = billingAddress;
	}

	public void setShippingAddress(TAddressNamed shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public void setLineItemContainer(TLineItemContainerIn lineItemContainer) {
		this.lineItemContainer = lineItemContainer;
	}

	public void setAttributes(TAttribute[] attributes) {
		this.attributes = attributes;
	}
}
