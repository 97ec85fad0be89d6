/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws;

import de.epages.ws.basket.BasketServiceClient;
import de.epages.ws.catalog8.CatalogServiceClient;
import de.epages.ws.product11.ProductServiceClient;
import de.epages.ws.producttype2.ProductTypeServiceClient;

/**
 * Creates the clients of a shop's web services.
 */
public class ShopWebServiceFactory {

	public BasketServiceClient createBasketServiceClient(WebServiceConfiguration config) {
		return new BasketServiceClient(config);
	}

	public CatalogServiceClient createCatalogServiceClient(WebServiceConfiguration config) {
		return new CatalogServiceClient(config);
	}

	public ProductServiceClient createProductServiceClient(WebServiceConfiguration config) {
		return new ProductServiceClient(config);
	}

	public ProductTypeServiceClient createProductTypeServiceClient(WebServiceConfiguration config) {
		return new ProductTypeServiceClient(config);
	}
}
