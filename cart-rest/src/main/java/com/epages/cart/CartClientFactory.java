/*
 * Supplies a SOAP basket client set up for a given shop.
 */
package com.epages.cart;

import de.epages.ws.basket.BasketServiceClient;

interface CartClientFactory {

    BasketServiceClient getBasketServiceClient(String shopId);

}
