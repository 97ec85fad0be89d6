/*
 * Loads a product type from the shop's SOAP product-type service and passes it to a converter. get
 * first fetches all attributes of the type in the request language. For each attribute whose type
 * is one of the predefined string kinds, it makes one more remote call for that attribute's
 * predefined values. The converter receives a map from each such attribute to its values.
 */
package com.epages.service.api.soap;

import com.epages.commons.guid.GUID;
import com.epages.service.api.ProductTypeService;
import com.epages.service.api.model.ProductType;
import com.epages.shop.ShopRequestContext;

import de.epages.ws.producttype2.ProductTypeServiceClient;
import de.epages.ws.producttype2.model.TGetPreDefAttributeInfo_Return;
import de.epages.ws.producttype2.model.TGetProductAttributeInfo_Return;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.dao.EmptyResultDataAccessException;

public class ProductTypeServiceImpl implements ProductTypeService {

	/**
	 * These attribute type names trigger the extra predefined-values lookup; contains is a linear
	 * check over these two entries.
	 */
	private static final List<String> PRE_DEF_ATTRIBUTES = Arrays.asList("PreDefString", "PreDefLocalizedString");

	private final ClientFactory clientFactory;
	private final ProductTypeConverter converter;

	@Inject
	public ProductTypeServiceImpl(ClientFactory clientFactory, ProductTypeConverter converter) {
		this.clientFactory = clientFactory;
		this.converter = converter;
	}

	@Override
	public ProductType get(ShopRequestContext shopRequestContext, GUID productTypeId) {
		ProductTypeServiceClient client = clientFactory.getProductTypeServiceClient(shopRequestContext.getShopPublicId());
		TGetProductAttributeInfo_Return[] attributes = client.getAllProductAttributesInfo(productTypeId.getValue(), new String[] {shopRequestContext.getLanguage()});

		// An empty attribute array is the only sign here that the type does not exist; the
		// expected size of 1 given to the exception stands for the single product type asked for.
		if (attributes.length < 1) {
			throw new EmptyResultDataAccessException(String.format("cannot find product type %s", productTypeId.getValue()), 1);
		}

		Map<TGetProductAttributeInfo_Return, TGetPreDefAttributeInfo_Return[]> map = new HashMap<TGetProductAttributeInfo_Return, TGetPreDefAttributeInfo_Return[]>();
		for (TGetProductAttributeInfo_Return attribute : attributes) {
			// Only attributes of these two types are put into the map, so attributes of any other
			// type are fetched but never reach the converter.
			if (PRE_DEF_ATTRIBUTES.contains(attribute.getType())) {
				// Each predefined attribute costs one remote call, keyed by its path and sent with
				// an empty language array.
				TGetPreDefAttributeInfo_Return[] allPreDefAttributesInfo = client.getAllPreDefAttributesInfo(attribute.getPath(), new String[0]);
				map.put(attribute, allPreDefAttributesInfo);
			}
		}

		return converter.convert(map);
	}
}
