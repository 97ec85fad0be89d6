/*
 * Fetches a product's slideshow over HTTP. The factory creates a client request for the shop and
 * the relative path products/{id}/slideshow, asking for the versioned JSON type, and the response
 * body is read into a Slideshow.
 */
package com.epages.rest.api.slideshow;

import static com.epages.rest.api.MediaType.APPLICATION_VND_V1_JSON;
import static javax.ws.rs.core.UriBuilder.fromUri;

import com.epages.commons.guid.GUID;
import com.epages.ep6.rest.client.InvocationBuilderFactory;
import com.epages.ws.rs.ext.WebApplicationClientException;

import javax.inject.Inject;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Invocation.Builder;

final class SlideshowServiceEP6 implements SlideshowService {

    private final InvocationBuilderFactory factory;

    @Inject
    public SlideshowServiceEP6(final InvocationBuilderFactory factory) {
        this.factory = factory;
    }

    @Override
    public Slideshow get(final String shopId, final GUID productId) {

        Builder builder = factory.create(shopId, getHref(productId)).accept(APPLICATION_VND_V1_JSON);
        try {
            return builder.get(Slideshow.class);
        } catch (WebApplicationException e) {
            // A JAX-RS client throws WebApplicationException for non-success responses. Such
            // failures are rethrown wrapped, while other runtime exceptions pass through
            // unchanged.
            throw new WebApplicationClientException(e);
        }
    }

    private String getHref(final GUID productId) {
        // For a product id whose toString is abc, this yields products/abc/slideshow. fromUri
        // parses the string, so the id's text must form a valid URI.
        return fromUri("products/" + productId + "/slideshow").build().toString();
    }

}
