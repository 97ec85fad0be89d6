/*
 * Reads a shop's shipping methods, as a full list or one by id, for a request context.
 */
package com.epages.shipping;

import com.epages.shop.ShopRequestContext;

import java.util.List;

interface ShippingMethodService {
    List<ShippingMethod> getAll(ShopRequestContext shopRequestContext);

    ShippingMethod get(ShopRequestContext shopRequestContext, String id);
}
