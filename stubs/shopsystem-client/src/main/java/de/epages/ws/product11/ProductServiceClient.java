/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws.product11;

import de.epages.ws.ShopWebServiceClient;
import de.epages.ws.WebServiceConfiguration;
import de.epages.ws.product11.model.TGetInfo_Return;

public class ProductServiceClient extends ShopWebServiceClient {

	public ProductServiceClient(WebServiceConfiguration config) {
		super(config, "Product");
	}

	public TGetInfo_Return[] getInfo(String[] products, String[] attributes, String[] languages) {
		return call("getInfo", TGetInfo_Return[].class, products, attributes, languages);
	}
}
