/*
 * Contract for turning SOAP product info results into Product models for a shop request, given the
 * GUIDs of the results.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.Product;
import com.epages.shop.ShopRequestContext;

import de.epages.ws.product11.model.TGetInfo_Return;

import java.util.List;

public interface ProductConverter {

	List<Product> convert(TGetInfo_Return[] productInfo, List<String> resultGuids, ShopRequestContext context);
}
