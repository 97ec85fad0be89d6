/*
 * Wires the REST API feature. It registers the versioning response filter and four shop resources
 * with JAX-RS, binds the rest-named ProductService to the slideshow-linking decorator, and
 * installs the slideshow bindings. It also provides two URL values for the current shop, each
 * built from the request base URI, a resource's class path and the shop's public id.
 */
package com.epages.rest.api;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.epages.rest.api.slideshow.SlideshowPlugin;
import com.epages.service.api.ProductService;
import com.epages.shop.Shop;
import com.epages.ws.rs.UriInfoService;
import com.google.inject.Provides;
import com.google.inject.name.Names;

import java.net.URI;

import javax.inject.Named;
import javax.ws.rs.core.UriBuilder;

@Feature(value = "RestApi")
public final class RestApiPlugin extends AbstractPlugin {

    @Override
    protected void configure() {
        bindToJaxRs(VersionContainerResponseFilter.class);
        bindToJaxRs(ProductResource.class);
        bindToJaxRs(CategoryResource.class);
        bindToJaxRs(LocalesResource.class);
        bindToJaxRs(CurrenciesResource.class);
        
        bind(ProductService.class).annotatedWith(Names.named("rest"))
        	.to(ProductServiceDecorator.class);

        install(new SlideshowPlugin());
    }

    @Provides
    @Named("productResourceUrl")
    UriBuilder provideProductUrl(final UriInfoService uriInfoService, final Shop shop) {
        // The shopId template of the product resource path is filled with the shop's public id.
        // The built URI is wrapped in a new UriBuilder so that further segments can still be
        // appended, whereas the category provider below returns a finished URI.
        return UriBuilder.fromUri(uriInfoService.getBaseUriBuilder().path(ProductResource.class).build(shop.getPublicId()));
    }

    @Provides
    @Named("categoryResourceUrl")
    URI provideCategoryUrl(final UriInfoService uriInfoService, final Shop shop) {
        return uriInfoService.getBaseUriBuilder().path(CategoryResource.class).build(shop.getPublicId());
    }
}
