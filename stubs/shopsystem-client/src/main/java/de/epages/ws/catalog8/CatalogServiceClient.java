/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws.catalog8;

import de.epages.ws.ShopWebServiceClient;
import de.epages.ws.WebServiceConfiguration;
import de.epages.ws.catalog8.model.TGetInfo_Return;

public class CatalogServiceClient extends ShopWebServiceClient {

	public CatalogServiceClient(WebServiceConfiguration config) {
		super(config, "Catalog");
	}

	public TGetInfo_Return[] getInfo(String[] catalogs, String[] attributes, String[] languages) {
		return call("getInfo", TGetInfo_Return[].class, catalogs, attributes, languages);
	}
}
