/*
 * Fetches the variations of the product given by GUID within a shop request context.
 */
package com.epages.service.api;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.Variations;
import com.epages.shop.ShopRequestContext;

public interface VariationService {
    Variations getVariations(ShopRequestContext shopRequestContext, GUID productId);
}
