/*
 * Adds the vendor v1 JSON media type to the standard JAX-RS constants, plus the set of versioned
 * types that VersionContainerResponseFilter relabels.
 */
package com.epages.rest.api;

import com.google.common.collect.Sets;

import java.util.Collection;

public class MediaType extends javax.ws.rs.core.MediaType {

    public static final String APPLICATION_VND_V1_JSON = "application/vnd.epages.v1+json";

    public static final Collection<String> API_VERSIONS = Sets.newHashSet(APPLICATION_VND_V1_JSON);

}
