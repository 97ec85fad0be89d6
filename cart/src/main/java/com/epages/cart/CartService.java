/*
 * Cart operations keyed by shop id: create and read domain carts, and update or fetch the raw SOAP
 * basket.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;

import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.basket.model.TUpdate_Input;

public interface CartService {

	Cart create(String shopId, CartInput cartInput);

	Cart get(String shopId, GUID cartId);

	void update(String shopId, TUpdate_Input cartInput);

	TGetInfo_Return getSoapCart(String shopId, GUID cartId);
}
