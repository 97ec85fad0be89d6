/*
 * Creates a cart for a shop from input, or reads one by its id.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;

interface CartService {
    Cart create(String shopId, CartInput cartInput);

    Cart get(String shopId, GUID cartId);
}
