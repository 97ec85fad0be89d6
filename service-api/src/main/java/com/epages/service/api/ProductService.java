/*
 * Reads products in the scope of a shop request context: one product by GUID, a filtered and
 * sorted list, or a batch by a list of GUIDs.
 */
package com.epages.service.api;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.Products;
import com.epages.service.api.model.SortDirection;
import com.epages.shop.ShopRequestContext;

import java.util.List;

public interface ProductService {
    Product get(ShopRequestContext shopRequestContext, GUID productId);
    /**
     * Sort takes a Product.SortAttribute (name or price), and order takes a SortDirection (asc or
     * desc).
     */
    Products getAll(ShopRequestContext shopRequestContext, Product.SortAttribute sort, SortDirection order, String filter, GUID category);
    Products getByIds(ShopRequestContext shopRequestContext, List<GUID> ids);
}
