/*
 * Operations to add, change and remove product lines in a cart. Each returns the cart as it reads
 * after the change.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.LineItemInput;

interface CartLineItemService {
    Cart createLineItem(String shopId, GUID cartId, LineItemInput item);

    Cart updateLineItem(String shopId, GUID cartId, GUID lineItemId, LineItemInput item);

    Cart deleteLineItem(String shopId, GUID cartId, GUID lineItemId);
}
