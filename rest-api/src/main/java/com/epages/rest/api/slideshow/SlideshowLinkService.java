/*
 * A contract for attaching slideshow links, in place, to one product or to every product in a
 * Products result.
 */
package com.epages.rest.api.slideshow;

import com.epages.service.api.model.Product;
import com.epages.service.api.model.Products;

public interface SlideshowLinkService {

	void addLinkTo(Products products);
	
	void addLinkTo(Product product);
}
