/*
 * Builds a hypermedia link for a path set through withPath.
 */
package com.epages.service.api.soap;

import com.epages.commons.builder.IBuilder;

import org.springframework.hateoas.Link;

public interface MasterLinkBuilder extends IBuilder<Link> {

	MasterLinkBuilder withPath(String path);

}
