/*
 * Builder contract for a variation link: set the product path, then build the link.
 */
package com.epages.service.api.soap;

import com.epages.commons.builder.IBuilder;

import org.springframework.hateoas.Link;

public interface VariationLinkBuilder extends IBuilder<Link> {

	public VariationLinkBuilder withPath(String path);

}
