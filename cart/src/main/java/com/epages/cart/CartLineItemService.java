/*
 * Adds, changes and removes line items of a shop's cart, each call returning the cart as it stands
 * afterwards.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.LineItemInput;

public interface CartLineItemService {
	Cart createLineItem(String shopId, GUID cartId, LineItemInput item);

	Cart updateLineItem(String shopId, GUID cartId, String lineItemId, LineItemInput item);

	Cart deleteLineItem(String shopId, GUID cartId, String lineItemId);
}
