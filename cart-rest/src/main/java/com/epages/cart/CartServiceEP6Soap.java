/*
 * SOAP operations for writing a cart's addresses and for creating a cart, the latter returning
 * only the new cart's id.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;

interface CartServiceEP6Soap {
    void updateCartAddresses(String shopId, Cart cart);

    GUID create(String shopId, CartInput input);
}
