/*
 * Serves read-only category lookups for a shop, passing the shop id, the optional locale and, for
 * a single category, its GUID to the injected CategoryService and returning its result as
 * versioned JSON. An absent locale query parameter arrives as null and is passed on unchanged.
 */
package com.epages.rest.api;

import static javax.ws.rs.core.Response.ok;

import com.epages.commons.guid.GUID;
import com.epages.oauth1.OAuth1ShopIdAuthorization;
import com.epages.service.api.CategoryService;
import com.epages.service.api.model.Category;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

/**
 * {@code GET /shops/{shopId}/categories/{categoryId}} returns a category or root categories.
 */
@Path("shops/{shopId}/categories")
@RolesAllowed({ Role.SF, Role.ADMIN })
@OAuth1ShopIdAuthorization
public final class CategoryResource {

    private final CategoryService service;

    @Inject
    public CategoryResource(final CategoryService service) {
        this.service = service;
    }

    @GET
    @Produces(MediaType.APPLICATION_VND_V1_JSON)
    public Response getRootCategories(@PathParam("shopId") final String shopId,
            @QueryParam("locale") final Locale locale) {

        // The root category result is turned into a List so that the collection path answers with
        // a JSON array rather than a single object.
        List<Category> rootCategories = Arrays.asList(service.getRootCategory(shopId, locale));
        return ok(rootCategories).build();
    }

    @GET
    @Path("/{categoryId}")
    @Produces(MediaType.APPLICATION_VND_V1_JSON)
    public Response get(@PathParam("shopId") final String shopId, @PathParam("categoryId") final GUID categoryId,
            @QueryParam("locale") final Locale locale) {

        // The categoryId path segment has already been converted to a GUID by the runtime before
        // this call.
        Category category = service.getCategory(shopId, categoryId, locale);
        return ok(category).build();
    }

}
