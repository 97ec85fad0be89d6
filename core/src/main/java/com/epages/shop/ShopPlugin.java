package com.epages.shop;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Storename;
import com.epages.ws.rs.CurrentRequestFilter;
import com.epages.ws.rs.UriInfoService;
import com.google.inject.Provides;

/**
 * The request context: the shop named by the request's {shopId} path segment and its store.
 */
public final class ShopPlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		bindToDefaultConfig("conf/shops.conf");
		bindToJaxRs(CurrentRequestFilter.class);
	}

	@Provides
	Shop provideShop(ShopRequestContextService shopService, UriInfoService uriInfoService) {
		return shopService.getShop(uriInfoService.getUriInfo().getPathParameters().getFirst("shopId"));
	}

	@Provides
	@Storename
	String provideStorename(Shop shop) {
		return shop.getStorename();
	}
}
