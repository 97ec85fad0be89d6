/*
 * Creates SOAP clients for the catalog, product and product type services, each configured for the
 * shop named by the shop ID.
 */
package com.epages.service.api.soap;

import de.epages.ws.catalog8.CatalogServiceClient;
import de.epages.ws.product11.ProductServiceClient;
import de.epages.ws.producttype2.ProductTypeServiceClient;

public interface ClientFactory {

	public CatalogServiceClient getCatalogServiceClient(String shopId);

	public ProductServiceClient getProductServiceClient(String shopId);

	public ProductTypeServiceClient getProductTypeServiceClient(String shopId);

}
