/*
 * Relabels outgoing responses: when a resource produced one of the versioned vendor types,
 * Content-Type becomes plain application/json and the versioned type moves to a separate response
 * header.
 */
package com.epages.rest.api;

import java.io.IOException;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.ext.Provider;

@Provider
public class VersionContainerResponseFilter implements ContainerResponseFilter {

    private static final String CONTENT_TYPE = "Content-Type";

    @Override
    public void filter(final ContainerRequestContext requestContext, final ContainerResponseContext responseContext)
            throws IOException {

        String contentType = responseContext.getHeaderString(CONTENT_TYPE);
        // Matching uses exact string equality, so a value carrying extra parameters such as a
        // charset leaves the response untouched. A missing header gives null, which the set does
        // not contain, so it is also left alone.
        if (MediaType.API_VERSIONS.contains(contentType)) {
            responseContext.getHeaders().putSingle(CONTENT_TYPE, MediaType.APPLICATION_JSON);
            responseContext.getHeaders().putSingle("X-ePages-Media-Type", contentType);
        }
    }

}
