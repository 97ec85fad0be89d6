/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws.producttype2;

import de.epages.ws.ShopWebServiceClient;
import de.epages.ws.WebServiceConfiguration;
import de.epages.ws.producttype2.model.TGetPreDefAttributeInfo_Return;
import de.epages.ws.producttype2.model.TGetProductAttributeInfo_Return;

public class ProductTypeServiceClient extends ShopWebServiceClient {

	public ProductTypeServiceClient(WebServiceConfiguration config) {
		super(config, "ProductType");
	}

	public TGetProductAttributeInfo_Return[] getAllProductAttributesInfo(String productType, String[] languages) {
		return call("getAllProductAttributesInfo", TGetProductAttributeInfo_Return[].class, productType, languages);
	}

	public TGetPreDefAttributeInfo_Return[] getAllPreDefAttributesInfo(String attribute, String[] languages) {
		return call("getAllPreDefAttributesInfo", TGetPreDefAttributeInfo_Return[].class, attribute, languages);
	}
}
