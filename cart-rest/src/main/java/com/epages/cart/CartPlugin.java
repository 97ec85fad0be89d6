/*
 * Guice module for the cart REST feature. It binds each cart service interface to its
 * implementation, registers the four JAX-RS resources, and binds the converters by their full
 * generic type. The converter bindings use TypeLiteral because generic types are erased, and a
 * plain class could not tell Converter<Cart, Cart> apart from the other converters.
 */
package com.epages.cart;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.epages.shop.AbstractAddress;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;

import de.epages.ws.basket.model.TCreate_Input;
import de.epages.ws.shop3.model.TAddressNamed;

import java.util.List;

import org.springframework.core.convert.converter.Converter;
import org.springframework.hateoas.Link;

@Feature("RestApi")
public final class CartPlugin extends AbstractPlugin {

    protected void configure() {

        // Consumers of CartService get CartServiceImpl. CartServiceEP6Rest, although it is also a
        // CartService, is reached only where it is injected by its own class.
        bind(CartService.class).to(CartServiceImpl.class);
        bind(CartServiceEP6Soap.class).to(CartServiceEP6SoapImpl.class);
        bind(CartLineItemService.class).to(CartLineItemServiceImpl.class);
        // Two implementations of one interface are told apart by name. The resources ask for
        // "billing" or "shipping" with @Named.
        bind(CartAddressService.class).annotatedWith(Names.named("billing")).to(CartBillingAddressService.class);
        bind(CartAddressService.class).annotatedWith(Names.named("shipping")).to(CartShippingAddressService.class);
        bind(new TypeLiteral<Converter<CartInput, TCreate_Input>>() {}).to(CartInputConverter.class);
        bind(new TypeLiteral<Converter<AbstractAddress, TAddressNamed>>() {}).to(AddressConverter.class);
        bind(CartClientFactory.class).to(CartClientFactoryImpl.class);

        bindToJaxRs(CartResource.class);
        bindToJaxRs(CartLineItemResource.class);
        bindToJaxRs(CartShippingAddressResource.class);
        bindToJaxRs(CartBillingAddressResource.class);
        bind(new TypeLiteral<Converter<Cart, Cart>>() {}).to(CartConverter.class);
        bind(new TypeLiteral<Converter<List<Link>, List<Link>>>() {}).to(LineItemLinkConverter.class);
    }
}
