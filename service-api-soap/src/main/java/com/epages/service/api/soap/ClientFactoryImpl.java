/*
 * Each method looks up the shop's web service configuration in the configuration service injected
 * under the name withAppKey. It then passes that configuration to the shared ShopWebServiceFactory
 * to create the matching client, so all three kinds of client use the same per-shop settings.
 */
package com.epages.service.api.soap;

import com.epages.ep6.ws.config.WebServiceConfigurationService;

import de.epages.ws.ShopWebServiceFactory;
import de.epages.ws.catalog8.CatalogServiceClient;
import de.epages.ws.product11.ProductServiceClient;
import de.epages.ws.producttype2.ProductTypeServiceClient;

import javax.inject.Inject;
import javax.inject.Named;

final class ClientFactoryImpl implements ClientFactory {

	private final ShopWebServiceFactory webServiceFactory;

	private final WebServiceConfigurationService configService;

	@Inject
	public ClientFactoryImpl(final ShopWebServiceFactory webServiceFactory, @Named("withAppKey") WebServiceConfigurationService configService) {
		this.webServiceFactory = webServiceFactory;
		this.configService = configService;
	}

	@Override
	public CatalogServiceClient getCatalogServiceClient(final String shopId) {
		// The configuration is fetched on every call, and this class keeps neither configurations
		// nor clients between calls.
		return webServiceFactory.createCatalogServiceClient(configService.get(shopId));
	}

	@Override
	public ProductServiceClient getProductServiceClient(final String shopId) {
		return webServiceFactory.createProductServiceClient(configService.get(shopId));
	}

	@Override
	public ProductTypeServiceClient getProductTypeServiceClient(final String shopId) {
		return webServiceFactory.createProductTypeServiceClient(configService.get(shopId));
	}

}
