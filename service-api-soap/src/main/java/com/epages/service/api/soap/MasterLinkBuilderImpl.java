/*
 * Builds a link with relation "master" by appending the stored path to a UriBuilder taken fresh
 * from the product resource URL provider on each build.
 */
package com.epages.service.api.soap;

import java.net.URI;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.ws.rs.core.UriBuilder;

import org.springframework.hateoas.Link;

final class MasterLinkBuilderImpl implements MasterLinkBuilder {

	private final Provider<UriBuilder> productsUriProvider;

	/**
	 * The path is kept across build calls, so withPath must run first, and a reused builder
	 * repeats the last path it was given.
	 */
	private String path;

	@Inject
	public MasterLinkBuilderImpl(@Named("productResourceUrl") final Provider<UriBuilder> productsUriProvider) {
		this.productsUriProvider = productsUriProvider;
	}

	@Override
	public MasterLinkBuilder withPath(String path) {
		this.path = path;
		return this;
	}

	@Override
	public Link build() {
		URI uri = productsUriProvider.get().path(path).build();
		return new Link(uri.toString(), "master");
	}
}
