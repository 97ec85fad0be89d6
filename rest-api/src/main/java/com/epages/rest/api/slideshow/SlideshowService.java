/*
 * Looks up the slideshow of one product in the given shop.
 */
package com.epages.rest.api.slideshow;

import com.epages.commons.guid.GUID;

public interface SlideshowService {

	Slideshow get(String shopId, GUID productId);
}
