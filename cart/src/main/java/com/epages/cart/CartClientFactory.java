/*
 * Supplies the SOAP basket service client for a given shop ID.
 */
package com.epages.cart;

import de.epages.ws.basket.BasketServiceClient;

public interface CartClientFactory {
	BasketServiceClient getBasketServiceClient(String shopId);
}
