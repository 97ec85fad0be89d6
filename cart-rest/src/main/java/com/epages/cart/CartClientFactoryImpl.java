/*
 * Builds SOAP basket clients for each shop. It looks up the shop's web service configuration and
 * hands it to the shared web service factory.
 */
package com.epages.cart;

import com.epages.ep6.ws.config.WebServiceConfigurationService;

import de.epages.ws.ShopWebServiceFactory;
import de.epages.ws.basket.BasketServiceClient;

import javax.inject.Inject;
import javax.inject.Named;

final class CartClientFactoryImpl implements CartClientFactory {

    private final ShopWebServiceFactory webServiceFactory;
    private final WebServiceConfigurationService configService;

    @Inject
    public CartClientFactoryImpl(ShopWebServiceFactory webServiceFactory, @Named("withAppKey") WebServiceConfigurationService configService) {
        this.webServiceFactory = webServiceFactory;
        this.configService = configService;
    }

    @Override
    public BasketServiceClient getBasketServiceClient(String shopId) {
        // This class keeps no cache per shop; every call looks up the configuration again and asks
        // the factory for a client.
        return webServiceFactory.createBasketServiceClient(configService.get(shopId));
    }


}
