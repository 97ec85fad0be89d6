package com.epages.cart;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.ws.rs.core.UriBuilder;

import org.springframework.core.convert.converter.Converter;
import org.springframework.hateoas.Link;

/**
 * Points the product links of a line item, as the shop system gives them, at the same product in
 * this API: the link's last path segment is the product id.
 */
final class LineItemLinkConverter implements Converter<List<Link>, List<Link>> {

    private final Provider<UriBuilder> productsUriProvider;

    @Inject
    public LineItemLinkConverter(@Named("productResourceUrl") Provider<UriBuilder> productsUriProvider) {
        this.productsUriProvider = productsUriProvider;
    }

    @Override
    public List<Link> convert(List<Link> links) {
        List<Link> converted = new ArrayList<>(links.size());
        for (Link link : links) {
            String path = URI.create(link.getHref()).getPath();
            String productId = path.substring(path.lastIndexOf('/') + 1);
            converted.add(new Link(productsUriProvider.get().path(productId).build().toString(), link.getRel()));
        }
        return converted;
    }
}
