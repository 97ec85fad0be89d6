/*
 * Registers the slideshow endpoint with JAX-RS and binds the link service and slideshow service
 * interfaces to their implementations in this package.
 */
package com.epages.rest.api.slideshow;

import com.epages.plugin.AbstractPlugin;

public final class SlideshowPlugin extends AbstractPlugin {

    @Override
    protected void configure() {
        bindToJaxRs(SlideshowResource.class);
        bind(SlideshowLinkService.class).to(SlideshowLinkImpl.class);
        bind(SlideshowService.class).to(SlideshowServiceEP6.class);
    }
}
