package com.epages.service.api.soap;

import java.net.URI;

public interface ImageBaseURI {

	/**
	 * The URI that the image paths of a shop with the given base URI are relative to.
	 */
	URI get(String shopBaseUri);
}
