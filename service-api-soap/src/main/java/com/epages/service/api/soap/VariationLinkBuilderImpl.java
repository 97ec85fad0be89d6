/*
 * Builds a HATEOAS link with relation "variation" by appending a product path to the product
 * resource URI.
 */
package com.epages.service.api.soap;

import java.net.URI;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.ws.rs.core.UriBuilder;

import org.springframework.hateoas.Link;

public class VariationLinkBuilderImpl implements VariationLinkBuilder {

	/**
	 * This is a provider rather than a UriBuilder, so each build asks it for a builder.
	 */
	private final Provider<UriBuilder> productsUriProvider;
	/**
	 * The path is kept between builds, so withPath must be called before build.
	 */
	private String path;

	@Inject
	public VariationLinkBuilderImpl(@Named("productResourceUrl") Provider<UriBuilder> productsUriProvider) {
		this.productsUriProvider = productsUriProvider;
	}

	public VariationLinkBuilder withPath(String path) {
		this.path = path;
		return this;
	}

	public Link build() {
		URI uri = productsUriProvider.get().path(path).build();
		return new Link(uri.toString(), "variation");
	}
}
