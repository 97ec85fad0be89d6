/*
 * Guice bindings for the SOAP-backed implementations, active under the RestApi feature. configure
 * maps each service interface, converter, link builder and the client factory to an implementation
 * class. Constructors marked @Inject, such as those of ProductTypeServiceImpl and
 * VariationServiceImpl, receive these bindings.
 */
package com.epages.service.api.soap;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.epages.service.api.BasePriceService;
import com.epages.service.api.CategoryService;
import com.epages.service.api.ProductService;
import com.epages.service.api.ProductTypeService;
import com.epages.service.api.VariationService;
import com.epages.service.api.VariationSummaryService;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.VariationIdentifier;
import com.epages.service.api.model.VariationSummary;
import com.google.common.collect.Multimap;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.product11.model.TGetInfo_Return;

import java.util.List;

import org.springframework.core.convert.converter.Converter;

@Feature("RestApi")
public final class ServiceApiSoapPlugin extends AbstractPlugin {

	@Override
	protected void configure() {

		bind(ImageBaseURI.class).to(ImageBaseURIImpl.class);
		bind(ImageConverter.class).to(ImageConverterImpl.class);

		bind(ProductService.class).to(ProductServiceImpl.class);
		bind(ProductTypeService.class).to(ProductTypeServiceImpl.class);
		bind(VariationService.class).to(VariationServiceImpl.class);
		bind(VariationSummaryService.class).to(VariationSummaryServiceImpl.class);

		// VariationLinkBuilderImpl keeps its path in a mutable field, and this binding gives no
		// scope, so Guice's default applies and each injection point gets its own instance.
		bind(VariationLinkBuilder.class).to(VariationLinkBuilderImpl.class);
		bind(MasterLinkBuilder.class).to(MasterLinkBuilderImpl.class);

		// Generic Converter interfaces differ only by their type arguments, so each binding uses
		// an anonymous TypeLiteral subclass to keep the full parameterized type that a plain class
		// literal would lose to erasure.
		bind(new TypeLiteral<Converter<TAttribute[], Multimap<String, String>>>() {
		}).to(VariationMultimapConverter.class);
		bind(new TypeLiteral<Converter<TAttribute[], List<VariationIdentifier>>>() {
		}).to(VariationIdentifierConverter.class);

		// The injected Converter<TGetInfo_Return, VariationSummary> is VariationSummaryConverter,
		// which itself needs the identifier converter bound above and a VariationLinkBuilder.
		bind(new TypeLiteral<Converter<TGetInfo_Return, VariationSummary>>() {
		}).to(VariationSummaryConverter.class);
		// Three bindings share the source type TGetInfo_Return; this Boolean one is also keyed by
		// name, so an injection point must carry @Named("slideshowAttribute") to receive it.
		bind(new TypeLiteral<Converter<TGetInfo_Return, Boolean>>() {
		}).annotatedWith(Names.named("slideshowAttribute")).to(SlideshowAttributeConverter.class);
		bind(new TypeLiteral<Converter<TGetInfo_Return, Product.Availability>>() {
		}).to(ProductAvailabilityConverter.class);

		bind(CategoryService.class).to(CategoryServiceSoap.class);
		bind(ProductConverter.class).to(ProductConverterImpl.class);
		bind(CategoryConverter.class).to(CategoryConverterImpl.class);
		bind(ProductPriceConverter.class).to(ProductPriceConverterImpl.class);
		bind(BasePriceService.class).to(BasePriceServiceImpl.class);

		// ClientFactory supplies the per-shop SOAP clients that ProductTypeServiceImpl and
		// VariationSummaryServiceImpl ask for by shop public id.
		bind(ClientFactory.class).to(ClientFactoryImpl.class);
	}
}
