/*
 * Exposes a shop's product endpoints: a product list or lookup by ids, a single product, and a
 * product's variations. Each handler first turns shopId and the optional locale, currency and
 * paging parameters into a ShopRequestContext through ShopRequestContextService's builder. It then
 * passes that context to ProductService or VariationService and returns the result as versioned
 * JSON. The ProductService injected here is the one bound under the name rest, which RestApiPlugin
 * maps to ProductServiceDecorator, so returned products carry slideshow links.
 */
package com.epages.rest.api;

import static javax.ws.rs.core.Response.ok;

import com.epages.commons.guid.GUID;
import com.epages.oauth1.OAuth1ShopIdAuthorization;
import com.epages.service.api.ProductService;
import com.epages.service.api.VariationService;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.Product.SortAttribute;
import com.epages.service.api.model.Products;
import com.epages.service.api.model.SortDirection;
import com.epages.service.api.model.Variations;
import com.epages.shop.ShopRequestContext;
import com.epages.shop.ShopRequestContextService;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.annotation.security.RolesAllowed;
import javax.inject.Inject;
import javax.inject.Named;
import javax.validation.constraints.Size;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

/**
 * {@code GET /products/{productId}} returns a single product.
 */
@Path("shops/{shopId}/products")
@RolesAllowed({ Role.SF, Role.ADMIN })
@OAuth1ShopIdAuthorization
public final class ProductResource {

    private final ShopRequestContextService shopService;
    private final ProductService productService;
    private final VariationService productVariationService;

    @Inject
    public ProductResource(@Named("rest") final ProductService productService,
            final ShopRequestContextService shopService, final VariationService variationService) {
        this.productService = productService;
        this.shopService = shopService;
        this.productVariationService = variationService;
    }

    @GET
    @Produces(MediaType.APPLICATION_VND_V1_JSON)
    public Response getAll(
            @PathParam("shopId") final String shopId,
            @Size(max = 12) @QueryParam("id") final List<GUID> guids,
            @QueryParam("categoryId") final GUID categoryId,
            @QueryParam("locale") final Locale locale,
            @QueryParam("currency") final Currency currency,
            @QueryParam("page") final int page,
            @QueryParam("resultsPerPage") final int resultsPerPage,
            @QueryParam("q") final String query,
            @DefaultValue("name") @QueryParam("sort") final SortAttribute sort,
            @DefaultValue("asc") @QueryParam("direction") final SortDirection direction) {

        // Locale and currency apply to both branches. The builder is kept unbuilt so that the
        // listing branch can add paging before build is called.
        ShopRequestContext.Builder ctxBuilder = shopService
                .getBuilder(shopId)
                .requestedLocale(locale)
                .requestedCurrency(currency);

        Products products;
        // Ids take precedence. When any id is given, paging, query, sort, direction and categoryId
        // are all ignored, and only the listed products are fetched.
        if (guids.isEmpty()) {
            ctxBuilder
                    .requestedResultsPerPage(resultsPerPage)
                    .requestedPage(page);
            products = productService.getAll(ctxBuilder.build(), sort, direction, query, categoryId);
        } else {
            products = productService.getByIds(ctxBuilder.build(), guids);
        }

        return ok(products).build();
    }

    @GET
    @Path("{productId}")
    @Produces(MediaType.APPLICATION_VND_V1_JSON)
    public Response get(@PathParam("shopId") final String shopId,
            @PathParam("productId") final GUID productId,
            @QueryParam("locale") final Locale locale,
            @QueryParam("currency") final Currency currency) {

        // Only locale and currency shape this context; no paging is requested for a single
        // product.
        ShopRequestContext shopRequestContext = shopService
                .getBuilder(shopId)
                .requestedLocale(locale)
                .requestedCurrency(currency)
                .build();

        Product product = productService.get(shopRequestContext, productId);
        return ok(product).build();
    }

    @GET
    @Path("{productId}/variations")
    @Produces(MediaType.APPLICATION_VND_V1_JSON)
    public Response getVariations(@PathParam("shopId") final String shopId,
            @PathParam("productId") final GUID productId,
            @QueryParam("page") @DefaultValue("1") final int page,
            @QueryParam("resultsPerPage") @DefaultValue("100") final int resultsPerPage,
            @QueryParam("locale") final Locale locale) {
        // No currency is set here, only locale and paging.
        ShopRequestContext ctx = shopService
                .getBuilder(shopId)
                .requestedLocale(locale)
                .requestedPage(page)
                .requestedResultsPerPage(resultsPerPage)
                .build();

        Variations variations = productVariationService.getVariations(ctx, productId);
        return ok(variations).build();
    }

}
