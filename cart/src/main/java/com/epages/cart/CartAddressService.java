/*
 * Sets or clears a cart's billing and shipping addresses within a shop, each call returning the
 * cart as it stands afterwards.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;

public interface CartAddressService {
	Cart updateBillingAddress(String shopId, GUID cartId, Address address);

	Cart deleteBillingAddress(String shopId, GUID cartId);

	Cart updateShippingAddress(String shopId, GUID cartId, Address address);

	Cart deleteShippingAddress(String shopId, GUID cartId);
}
