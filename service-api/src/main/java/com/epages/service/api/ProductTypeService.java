/*
 * Fetches a product type within a shop request context, keyed by the GUID passed as productId.
 */
package com.epages.service.api;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.ProductType;
import com.epages.shop.ShopRequestContext;

public interface ProductTypeService {
    ProductType get(ShopRequestContext shopRequestContext, GUID productId);
}
