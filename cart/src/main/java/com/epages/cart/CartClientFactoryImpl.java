/*
 * Builds a basket service client for a shop from that shop's web service configuration. The
 * configuration comes from the configuration service injected under the name "withAppKey".
 */
package com.epages.cart;

import com.epages.ep6.ws.config.WebServiceConfigurationService;

import de.epages.ws.ShopWebServiceFactory;
import de.epages.ws.basket.BasketServiceClient;

import javax.inject.Inject;
import javax.inject.Named;

public class CartClientFactoryImpl implements CartClientFactory {

	private final ShopWebServiceFactory webServiceFactory;
	private final WebServiceConfigurationService configService;

	@Inject
	public CartClientFactoryImpl(final ShopWebServiceFactory webServiceFactory,
			@Named("withAppKey") final WebServiceConfigurationService configService) {
		this.webServiceFactory = webServiceFactory;
		this.configService = configService;
	}

	@Override
	public BasketServiceClient getBasketServiceClient(final String shopId) {
		// No client is kept between calls; the shop's configuration is looked up and a client is
		// requested on every call.
		return webServiceFactory.createBasketServiceClient(configService.get(shopId));
	}
}
