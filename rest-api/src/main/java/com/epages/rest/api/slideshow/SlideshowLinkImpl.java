/*
 * Adds a link with rel slideshow to each product whose slideshow flag is set. The link points at
 * that product's SlideshowResource URL in the current shop. The Products overload walks the
 * contained products and applies the single-product rule to each one. Products without the flag
 * are left unchanged.
 */
package com.epages.rest.api.slideshow;

import com.epages.service.api.model.Product;
import com.epages.service.api.model.Products;
import com.epages.shop.Shop;
import com.epages.ws.rs.UriInfoService;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.ws.rs.core.UriBuilder;

import org.springframework.hateoas.Link;

final class SlideshowLinkImpl implements SlideshowLinkService {

	private final Provider<Shop> shopProvider;
	private final UriInfoService uriInfoService;
	
	@Inject
	public SlideshowLinkImpl(UriInfoService uriInfoService, Provider<Shop> shopProvider) {
		this.shopProvider = shopProvider;
		this.uriInfoService = uriInfoService;
	}

	@Override
	public void addLinkTo(Products products) {
		
		add(products.getProducts());
	}

	private void add(Iterable<Product> products) {
		for (Product product : products) {
			addLinkTo(product);
		}
	}

	@Override
	public void addLinkTo(Product product) {
		
		if (product.isUseSlideshow()) {
			product.addLink(new Link(getProductHref(product), "slideshow"));
		}
	}
	
	private String getProductHref(Product product) {
		UriBuilder builder = uriInfoService.getBaseUriBuilder().path(SlideshowResource.class);
		
		// The two path variables are filled in template order: shopId gets the public id of the
		// shop from the provider, and productId gets the product's id. The shop is looked up on
		// every call.
		return builder.build(shopProvider.get().getPublicId(), product.getProductId()).toString();
	}

}
