/*
 * Binds the concrete cart services, the client factory and the converters, which are injected by
 * their parameterized Converter types, and registers CartResource through bindToJaxRs. The
 * converter bindings use anonymous TypeLiteral subclasses because a class literal cannot carry
 * type arguments. An injection site must ask for exactly these parameterized types to receive the
 * bound converter.
 */
package com.epages.cart;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.google.inject.TypeLiteral;

import de.epages.ws.basket.model.TCreate_Input;
import de.epages.ws.basket.model.TGetInfo_Return;
import de.epages.ws.basket.model.TLineItemContainerIn;
import de.epages.ws.basket.model.TLineItemContainerOut;
import de.epages.ws.basket.model.TProductLineItemIn;
import de.epages.ws.basket.model.TProductLineItemOut;
import de.epages.ws.basket.model.TUpdate_Input;
import de.epages.ws.shop3.model.TAddressNamed;

import org.springframework.core.convert.converter.Converter;

/**
 * Guice module binding the cart services and converters of the REST API.
 */
@Feature("RestApi")
public final class CartPlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		// CartLineItemServiceImpl and CartAddressServiceImpl are package-private, so code in other
		// packages reaches them only through these interface bindings.
		bind(CartService.class).to(CartServiceImpl.class);
		bind(CartLineItemService.class).to(CartLineItemServiceImpl.class);
		bind(CartAddressService.class).to(CartAddressServiceImpl.class);
		bind(new TypeLiteral<Converter<TGetInfo_Return, Cart>>() {
		}).to(CartConverterImpl.class);
		bind(new TypeLiteral<Converter<CartInput, TCreate_Input>>() {
		}).to(CartInputConverter.class);
		bind(new TypeLiteral<Converter<TGetInfo_Return, TUpdate_Input>>() {
		}).to(CartConverterFromSoapGetToSoapUpdate.class);
		bind(new TypeLiteral<Converter<TLineItemContainerOut, TLineItemContainerIn>>() {
		}).to(LineItemContainerConverterFromSoapGetToSoapUpdate.class);
		bind(new TypeLiteral<Converter<TProductLineItemOut[], TProductLineItemIn[]>>() {
		})
				.to(ProductLineItemsConverterFromSoapGetToSoapUpdate.class);
		// The two address bindings differ only in their type arguments. Address to TAddressNamed
		// is what CartAddressServiceImpl injects, and TAddressNamed to Address is what
		// CartConverterImpl injects.
		bind(new TypeLiteral<Converter<Address, TAddressNamed>>() {
		}).to(AddressRestConverter.class);
		bind(new TypeLiteral<Converter<TAddressNamed, Address>>() {
		}).to(AddressSoapConverter.class);
		bind(CartClientFactory.class).to(CartClientFactoryImpl.class);

		bindToJaxRs(CartResource.class);
	}
}
