/*
 * Rewrites the links of every product line item in a cart, in place, through the injected link
 * converter. It returns the same cart object it was given.
 */
package com.epages.cart;

import com.epages.service.api.model.LineItem;

import java.util.List;

import javax.inject.Inject;

import org.springframework.core.convert.converter.Converter;
import org.springframework.hateoas.Link;

final class CartConverter implements Converter<Cart, Cart>{
    private Converter<List<Link>, List<Link>> linkConverter;

    @Inject
    public CartConverter(Converter<List<Link>, List<Link>> linkConverter){
        this.linkConverter = linkConverter;

    }

    @Override
    public Cart convert(Cart cart) {
        LineItemContainer lineItemContainer = cart.getLineItemContainer();
        // A cart without a line item container passes through unchanged.
        if(lineItemContainer == null){
            return cart;
        }
        for(LineItem lineItem : lineItemContainer.getProductLineItems()){
            List<Link> converted = linkConverter.convert(lineItem.getLinks());
            // The old links are removed before the converted ones are added, so an item does not
            // end up holding both sets.
            lineItem.removeLinks();
            lineItem.add(converted);
        }
        return cart;
    }
}
