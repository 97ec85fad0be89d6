/*
 * Wraps another ProductService so that each product it returns passes through SlideshowLinkService
 * before reaching the caller. Each method first delegates with unchanged arguments, then lets the
 * link service mutate the returned Product or Products in place, and returns that same object.
 */
package com.epages.rest.api;

import com.epages.commons.guid.GUID;
import com.epages.rest.api.slideshow.SlideshowLinkService;
import com.epages.service.api.ProductService;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.Product.SortAttribute;
import com.epages.service.api.model.Products;
import com.epages.service.api.model.SortDirection;
import com.epages.shop.ShopRequestContext;

import java.util.List;

import javax.inject.Inject;

final class ProductServiceDecorator implements ProductService {

	private final SlideshowLinkService linkService;
	private final ProductService delegate;
	
	@Inject
	public ProductServiceDecorator(
			ProductService delegate,
			SlideshowLinkService linkService) {
		
		// The delegate is injected under the unqualified ProductService key, while this class is
		// bound under the name rest. These are distinct keys, so the decorator is not asked to
		// wrap itself.
		this.delegate = delegate;
		this.linkService = linkService;
	}
	
	@Override
	public Product get(ShopRequestContext shopRequestContext, GUID productGuid) {
		Product product = delegate.get(shopRequestContext, productGuid);
		linkService.addLinkTo(product);
		return product;
	}

	@Override
	public Products getAll(
			ShopRequestContext reqCtx, SortAttribute attribute,
			SortDirection direction, String query, GUID categoryId) {
		
		Products products = delegate.getAll(reqCtx, attribute, direction, query, categoryId);
		linkService.addLinkTo(products);
		return products;
	}

	@Override
	public Products getByIds(ShopRequestContext shopRequestContext,
			List<GUID> guids) {
		
		Products products = delegate.getByIds(shopRequestContext, guids);
		linkService.addLinkTo(products);
		return products;
	}

}
