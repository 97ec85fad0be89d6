/*
 * Builds Product models from SOAP product-info records. The public convert keeps only visible
 * records whose GUID attribute is in the requested list. A record whose super product was fetched
 * in the same batch as a master (a record with sub-products) is merged with that master: the
 * variation's values win and many fields fall back to the master's when null. Other records are
 * converted on their own. Both paths read typed attributes through getAttribute and pick prices in
 * the request currency. They build self, variations and shipping links from the injected URI
 * providers, calling get() on a provider once for each link.
 */
package com.epages.service.api.soap;

import com.epages.commons.guid.GUID;
import com.epages.commons.html.HtmlCleaner;
import com.epages.quantity.QuantityService;
import com.epages.service.api.BasePriceService;
import com.epages.service.api.model.Price;
import com.epages.service.api.model.PriceInfo;
import com.epages.service.api.model.Product;
import com.epages.shop.ShopRequestContext;
import com.google.common.collect.Multimap;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.product11.model.TGetInfo_Return;
import de.epages.ws.product11.model.TProductPrice;
import de.epages.ws.product11.model.TShippingMethod;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.ws.rs.core.UriBuilder;

import org.apache.commons.lang.BooleanUtils;
import org.springframework.core.convert.converter.Converter;
import org.springframework.hateoas.Link;

final class ProductConverterImpl implements ProductConverter {

	private final ProductPriceConverter priceConverter;
	private final ImageConverter imageConverter;
	/**
	 * Turns the variation attribute array into the multimap stored as the product's attribute
	 * selection.
	 */
	private final Converter<TAttribute[], Multimap<String, String>> variationFilterConverter;
	private final LocalizedValueConverter localizedValueConverter;
	private final Converter<TGetInfo_Return, Product.Availability> availabilityConverter;
	private final QuantityService qtyService;
	private final BasePriceService basePriceService;
	/**
	 * Base URI for shipping-method links; each method's converted ID is appended to it as a path
	 * segment.
	 */
	private final Provider<URI> shippingUriProvider;
	/**
	 * get() is called once for each product or variations link, and path segments are appended to
	 * the builder it returns.
	 */
	private final Provider<UriBuilder> productsUriProvider;
	private final Converter<TGetInfo_Return, Boolean> slideshowAttributeConverter;

	@Inject
	public ProductConverterImpl(ProductPriceConverter priceConverter, ImageConverter imageConverter, LocalizedValueConverter localizedValueConverter,
			Converter<TAttribute[], Multimap<String, String>> variationFilterConverter,
			Converter<TGetInfo_Return, Product.Availability> availabilityConverter,
			QuantityService qtyService, BasePriceService basePriceService,
			@Named("slideshowAttribute") Converter<TGetInfo_Return, Boolean> slideshowAttribute,
			@Named("shippingMethodsUrl") Provider<URI> shippingUriProvider,
			@Named("productResourceUrl") Provider<UriBuilder> productsUriProvider) {
		
		this.priceConverter = priceConverter;
		this.imageConverter = imageConverter;
		this.localizedValueConverter = localizedValueConverter;
		this.variationFilterConverter = variationFilterConverter;
		this.availabilityConverter = availabilityConverter;
		this.qtyService = qtyService;
		this.basePriceService = basePriceService;
		this.slideshowAttributeConverter = slideshowAttribute;
		this.shippingUriProvider = shippingUriProvider;
		this.productsUriProvider = productsUriProvider;
	}
	
	@Override
	public List<Product> convert(TGetInfo_Return[] productInfo, List<String> resultGuids, ShopRequestContext context) {
		// Only records with sub-products are indexed, keyed by GUID string, so a super-product
		// reference resolves only when its master came in the same batch.
		Map<String, TGetInfo_Return> masterMap = map(productInfo);
		
		List<Product> results = new ArrayList<>(resultGuids.size());
		for (TGetInfo_Return result : productInfo){
			String guidString = getProductGUID(result).toString();
			// Example: resultGuids [A] and productInfo [M, A], where A's super product is M. M is
			// skipped as unrequested, and A is converted by merging with M.
			if (resultGuids.contains(guidString) && result.getIsVisible()){
				if (masterMap.containsKey(result.getSuperProduct())){
					results.add(convert(masterMap.get(result.getSuperProduct()), result, context));
				}
				else{
					results.add(convert(result, context));
				}
			}
		}
		return results;
	}

	/**
	 * Merges a variation with its master. Name, descriptions, tax class, weight, unit, shipping
	 * methods and price fields fall back to main when null or empty. For-sale, special offer,
	 * availability, availability text, attribute selection and slideshow come from the variation
	 * alone.
	 */
	private Product convert(TGetInfo_Return main, TGetInfo_Return variation, ShopRequestContext context) {
		final Product p = new Product();
		
		p.setProductId(getProductGUID(variation));
		p.setProductType(new GUID(main.get_class()));
		String name = localizedValueConverter.convert(variation.getName(), context.getLocale());
		if (name == null){
			// The fallback uses main's localized names, passing the variation's alias as the third
			// argument.
			name = localizedValueConverter.convert(main.getName(), context.getLocale(), variation.getAlias());
		}
		p.setName(name);

		String shortDescription = localizedValueConverter.convert(variation.getDescription(), context.getLocale());
		if (shortDescription == null){
			shortDescription = localizedValueConverter.convert(main.getDescription(), context.getLocale());
		}
		// Cleaning runs after the fallback, so text taken from the master is cleaned the same way.
		p.setShortDescription(HtmlCleaner.cleanHtml(shortDescription, context.getShopBaseUri()));
		
		String description = localizedValueConverter.convert(variation.getText(), context.getLocale());
		if (description == null){
			description = localizedValueConverter.convert(main.getText(), context.getLocale());
		}
		p.setDescription(HtmlCleaner.cleanHtml(description, context.getShopBaseUri()));
		
		p.setForSale(isForSale(variation));
		p.setSpecialOffer(isSpecialOffer(variation));
		String taxClass = variation.getTaxClass();
		if (taxClass == null){
			taxClass = main.getTaxClass();
		}
		p.setTaxClass(taxClass);
		p.setPriceInfo(getPriceInfo(main, variation, context.getLocale(), context.getCurrency()));
		p.setImages(imageConverter.convert(context.getShopBaseUri(), variation.getAttributes(), main.getAttributes()));
	
		// Weight and unit fall back independently, so a variation with its own weight but no unit
		// gets the master's unit.
		Float deliveryWeight = variation.getWeight() != null ? variation.getWeight() : main.getWeight();
		String deliveryWeightUnit = variation.getWeightUnit() != null ? variation.getWeightUnit() : main.getWeightUnit();
		p.setDeliveryWeight(qtyService.create(deliveryWeight, deliveryWeightUnit, context.getLocale()));
		// Lists are not merged: a non-empty variation list replaces the master's entirely, and an
		// empty or missing one takes the master's.
		List<Link> restrictedShippingMethods = getShippingMethods(variation);
		if (!restrictedShippingMethods.isEmpty()){
			p.setShippingMethodsRestrictedTo(restrictedShippingMethods);
		}
		else{
			p.setShippingMethodsRestrictedTo(getShippingMethods(main));
		}
		
		p.setAvailability(availabilityConverter.convert(variation));
		
		p.setAvailabilityText(getProductAvailabilityText(variation, context.getLocale()));
		p.setAttributeSelection(variationFilterConverter.convert(variation.getVariationAttributes()));
		// A variation has no variations of its own, so the list is empty rather than null.
		p.setVariationIds(Collections.emptyList());
		// The link uses the master's GUID, pointing at the sibling collection. main always has
		// sub-products here, because masterMap holds only such records, so the link is always
		// added.
		Link variationsLink = getVariationsLink(main, getProductGUID(main));
		if (variationsLink != null){
			p.addLink(variationsLink);
		}
		
		// The self link uses the variation's own GUID.
		p.addLink(getProductLink(p.getProductId(), "self"));
		p.setUseSlideshow(slideshowAttributeConverter.convert(variation));
		
		return p;
	}

	private Map<String, TGetInfo_Return> map(TGetInfo_Return[] productInfos){
		Map<String, TGetInfo_Return> results = new HashMap<String, TGetInfo_Return>();
		for (TGetInfo_Return productInfo : productInfos){
			// A later record with the same GUID overwrites an earlier one.
			if (productInfo.getSubProducts() != null && productInfo.getSubProducts().length != 0){
				results.put(getProductGUID(productInfo).toString(), productInfo);
			}
		}
		return results;
	}
	
	/**
	 * Converts a record with no master in the batch, taking every field from the record itself.
	 * For a master, variationIds lists its sub-product GUIDs and a variations link is added. For a
	 * plain product the list is empty and there is no link.
	 */
	private Product convert(TGetInfo_Return product, ShopRequestContext context) {
		final Product p = new Product();
				
		p.setProductId(getProductGUID(product));
		p.setProductType(new GUID(product.get_class()));
		p.setName(localizedValueConverter.convert(product.getName(), context.getLocale(), product.getAlias()));
		p.setShortDescription(HtmlCleaner.cleanHtml(localizedValueConverter.convert(product.getDescription(), context.getLocale()), context.getShopBaseUri()));
		p.setDescription(HtmlCleaner.cleanHtml(localizedValueConverter.convert(product.getText(), context.getLocale()), context.getShopBaseUri()));
		p.setForSale(isForSale(product));
		p.setSpecialOffer(isSpecialOffer(product));
		p.setTaxClass(product.getTaxClass());
		p.setPriceInfo(getPriceInfo(product, context.getLocale(), context.getCurrency()));
		p.setImages(imageConverter.convert(context.getShopBaseUri(), product.getAttributes()));
		p.setDeliveryWeight(qtyService.create(product.getWeight(), product.getWeightUnit(), context.getLocale()));
		p.setShippingMethodsRestrictedTo(getShippingMethods(product));
		p.setAvailability(availabilityConverter.convert(product));
		p.setAvailabilityText(getProductAvailabilityText(product, context.getLocale()));
		p.setVariationIds(getVariations(product.getSubProducts()));
		Link variationsLink = getVariationsLink(product, p.getProductId());
		if (variationsLink != null){
			p.addLink(variationsLink);
		}
		p.setAttributeSelection(variationFilterConverter.convert(product.getVariationAttributes()));
		
		p.addLink(getProductLink(p.getProductId(), "self"));
		p.setUseSlideshow(slideshowAttributeConverter.convert(product));
		
		return p;
				
	}

	/**
	 * A null array gives an empty list; otherwise each string becomes a GUID in array order.
	 */
	private List<GUID> getVariations(String[] subProducts) {
		if (subProducts == null){
			return Collections.emptyList();
		}
		
		List<GUID> variations = new ArrayList<>(subProducts.length);
		for (String guidString : subProducts){
			variations.add(new GUID(guidString));
		}
		return variations;
	}

	private GUID getProductGUID(TGetInfo_Return product) {
		 final TAttribute value = getAttribute(product, "GUID");
		// Null when the record has no GUID attribute.
		return (value == null) ? null : new GUID(value.getValue());
	}

	/**
	 * Reads the attribute's localized values, not its plain value; null when the attribute is
	 * absent.
	 */
	private String getProductAvailabilityText(TGetInfo_Return product, Locale locale) {
		 final TAttribute attribute = getAttribute(product, "AvailabilityText");
		if (attribute != null) {
			 return localizedValueConverter.convert(attribute.getLocalizedValues(), locale);
		} 
		return null;
	}
	
	private static Boolean isForSale(TGetInfo_Return product) {
		return getBooleanAttribute(product, "CanAddToBasket");
	}
	
	private static Boolean isSpecialOffer(TGetInfo_Return product) {
		return getBooleanAttribute(product, "IsSpecialOffer");
	}
	
	/**
	 * A record with sub-products always yields false, so a master itself is never for sale or on
	 * special offer. Otherwise the value is parsed as an int and any non-zero number is true, e.g.
	 * "1" gives true and "0" false. A missing attribute gives null, and a non-numeric value throws
	 * NumberFormatException.
	 */
	private static Boolean getBooleanAttribute(TGetInfo_Return product, String attributeName){
		if (product.getSubProducts() != null && product.getSubProducts().length != 0){
			return false;
		}
		
		final TAttribute attribute = getAttribute(product, attributeName);
		if (attribute != null) {
			return BooleanUtils.toBoolean(Integer.parseInt(attribute.getValue()));
		} 
		return null;
	}
	
	private static TAttribute getAttribute(TGetInfo_Return product, String attributeName) {
		
		// Linear scan returning the first attribute with an exact, case-sensitive name match, or
		// null.
		for (TAttribute tAttribute : product.getAttributes()) {
			if (attributeName.equals(tAttribute.getName())) {

				return tAttribute;
			}
		}
		return null;
	}
	
	/**
	 * Builds both price infos in full, then copies each null field of the variation's from the
	 * master's. The variation's base price was computed from its own price. It is not recomputed
	 * from a price copied from the master.
	 */
	private PriceInfo getPriceInfo(TGetInfo_Return main, TGetInfo_Return variation, Locale locale, Currency currency) {
		PriceInfo varPriceInfo = getPriceInfo(variation, locale, currency);
		PriceInfo mainPriceInfo = getPriceInfo(main, locale, currency);

		if (varPriceInfo.getBasePrice() == null){
			varPriceInfo.setBasePrice(mainPriceInfo.getBasePrice());
		}
		if (varPriceInfo.getDepositPrice() == null){
			varPriceInfo.setDepositPrice(mainPriceInfo.getDepositPrice());
		}
		if (varPriceInfo.getEcoParticipationPrice() == null){
			varPriceInfo.setEcoParticipationPrice(mainPriceInfo.getEcoParticipationPrice());
		}
		if (varPriceInfo.getManufacturerPrice() == null){
			varPriceInfo.setManufacturerPrice(mainPriceInfo.getManufacturerPrice());
		}
		if (varPriceInfo.getPrice() == null){
			varPriceInfo.setPrice(mainPriceInfo.getPrice());
		}
		if (varPriceInfo.getQuantity() == null){
			varPriceInfo.setQuantity(mainPriceInfo.getQuantity());
		}

		return varPriceInfo;
	}
	
	/**
	 * Each price family is reduced to its entry in the request currency. The base price is derived
	 * from the reference amounts and unit plus the price set above, so the price must be set
	 * first.
	 */
	private PriceInfo getPriceInfo(TGetInfo_Return product, Locale locale, Currency currency) {
		PriceInfo priceInfo =  new PriceInfo();
		
		priceInfo.setPrice(getPrice(product.getProductPrices(), currency, locale));
		priceInfo.setDepositPrice(getPrice(product.getDepositPrices(), currency, locale));
		priceInfo.setEcoParticipationPrice(getPrice(product.getEcoParticipationPrices(), currency, locale));
		priceInfo.setManufacturerPrice(getPrice(product.getManufacturerPrices(), currency, locale));
		priceInfo.setQuantity(qtyService.create(product.getPriceQuantity(), product.getOrderUnit(), locale));
		priceInfo.setBasePrice(basePriceService.create(product.getRefAmount(), product.getRefContentAmount(), product.getRefUnit(), priceInfo.getPrice(), locale));
		
		return priceInfo;
	}
	
	/**
	 * Also yields null when no entry matches the currency, since the converter returns null for a
	 * null price.
	 */
	private Price getPrice(TProductPrice[] tProductPrices, Currency currency, Locale locale){
		if (tProductPrices == null){
			return null;
		}
		final TProductPrice price = getPriceForCurrency(tProductPrices, currency);
		return priceConverter.convert(price, locale);
	}
	
	/**
	 * Compares the currency's ISO code with each entry's currency ID exactly; the first match
	 * wins.
	 */
	private TProductPrice getPriceForCurrency(TProductPrice[] tProductPrices, Currency currency){
		for (TProductPrice price : tProductPrices){
			if (currency.getCurrencyCode().equals(price.getCurrencyID())){
				return price;
			}
		}
		return null;
	}
	
	
	/**
	 * One "related" link per shipping method. The method path is turned into an ID by
	 * ShippingMethodIdConverter and appended to the shipping base URI. A null array gives an empty
	 * list.
	 */
	private List<Link> getShippingMethods(TGetInfo_Return product){
		TShippingMethod[] shippingMethods = product.getShippingMethods();
		if (shippingMethods == null){
			return Collections.emptyList();
		}
		
		List<Link> links = new ArrayList<>();
		for (TShippingMethod method : shippingMethods){
			URI uri = UriBuilder.fromUri(shippingUriProvider.get()).path(ShippingMethodIdConverter.INSTANCE.convert(method.getPath())).build();
			links.add(new Link(uri.toString(), "related"));
		}
		
		return links;
	}
	/**
	 * Only records with at least one sub-product get a link, of the form base/guid/variations;
	 * otherwise null, which callers skip.
	 */
	private Link getVariationsLink(TGetInfo_Return product, GUID guid){
		if (product.getSubProducts() != null && product.getSubProducts().length > 0){
			final URI uri = productsUriProvider
					.get()
					.path(guid.toString())
					.path("variations").build();
			return new Link(uri.toString(), "variations");
		}else {
			return null ;
		}
	}
	/**
	 * Builds base/guid with the given relation.
	 */
	private Link getProductLink(GUID guid, String rel){
		final URI uri = productsUriProvider
				.get()
				.path(guid.toString())
				.build();
		return new Link(uri.toString(), rel);
	}
}
