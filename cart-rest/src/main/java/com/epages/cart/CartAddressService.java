/*
 * Contract for setting or removing one address of a cart. Both calls return the cart as it stands
 * afterwards.
 */
package com.epages.cart;

import com.epages.commons.guid.GUID;
import com.epages.shop.AbstractAddress;

interface CartAddressService {

    Cart updateAddress(String shopId, GUID cartId, AbstractAddress address);

    Cart deleteAddress(String shopId, GUID cartId);
}
