package com.epages.service.api.soap;

import java.net.URI;

/**
 * Image paths are absolute paths on the host of the shop.
 */
final class ImageBaseURIImpl implements ImageBaseURI {

	@Override
	public URI get(String shopBaseUri) {
		return URI.create(shopBaseUri).resolve("/");
	}
}
