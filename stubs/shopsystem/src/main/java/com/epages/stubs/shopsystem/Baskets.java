/*
 * Stand-in for the shop system server: the baskets of the demo shop, kept in memory, with line
 * item prices and totals computed from the products' prices and quantities.
 */
package com.epages.stubs.shopsystem;

import static com.epages.stubs.shopsystem.ShopSystemServer.MAPPER;

import com.epages.stubs.shopsystem.ShopSystemServer.Status;
import com.fasterxml.jackson.databind.JsonNode;
import com.neovisionaries.i18n.CountryCode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Baskets {

	private static final String LINE_ITEM_ALIAS = "LineItemProduct_";

	static final class Basket {
		final String path = UUID.randomUUID().toString().toUpperCase();
		final String pickupToken = UUID.randomUUID().toString();
		final List<Map<String, Object>> items = new ArrayList<>();
		String currency;
		String taxModel;
		String language;
		String locale;
		JsonNode billingAddress;
		JsonNode shippingAddress;
	}

	private final JsonNode data;
	/**
	 * Baskets live only in this map, so all of them are lost when the process ends, unlike the
	 * shop system, which keeps its baskets stored.
	 */
	private final Map<String, Basket> baskets = new ConcurrentHashMap<>();

	Baskets(JsonNode data) {
		this.data = data;
	}

	Object call(String operation, JsonNode args, String host) {
		switch (operation) {
		case "create":
			List<Object> created = new ArrayList<>();
			for (JsonNode input : args.get(0)) {
				created.add(create(input.path("lineItemContainer")));
			}
			return created;
		case "getInfo":
			List<Object> infos = new ArrayList<>();
			for (JsonNode path : args.get(0)) {
				Basket basket = baskets.get(path.asText());
				infos.add(basket == null ? error("Basket " + path.asText() + " not found.") : info(basket, args.get(1), host));
			}
			return infos;
		case "update":
			List<Object> updated = new ArrayList<>();
			for (JsonNode input : args.get(0)) {
				updated.add(update(basket(input.path("path").asText()), input));
			}
			return updated;
		case "addProductLineItem":
			Basket basket = basket(args.get(0).asText());
			List<Object> added = new ArrayList<>();
			for (JsonNode input : args.get(1)) {
				JsonNode product = DemoShopData.findOrNull(data.get("products"), "guid", input.path("GUID").asText());
				if (product == null) {
					throw new Status(500, "Invalid element in de.epages.ws.basket.model.TAddProductLineItem_Return - Path");
				}
				added.add(Map.of("path", add(basket, product.get("guid").asText(), input.path("quantity").floatValue(), null)));
			}
			return added;
		case "updateLineItem":
			Basket changed = basket(args.get(0).asText());
			List<Object> results = new ArrayList<>();
			for (JsonNode input : args.get(1)) {
				Map<String, Object> item = item(changed, input.path("alias").asText());
				if (item == null) {
					results.add(error("Basket " + changed.path + " doesn't contain a child " + input.path("alias").asText()));
				} else {
					item.put("quantity", input.path("quantity").floatValue());
					results.add(Map.of());
				}
			}
			return results;
		case "deleteLineItem":
			Basket reduced = basket(args.get(0).asText());
			List<Object> deleted = new ArrayList<>();
			for (JsonNode alias : args.get(1)) {
				Map<String, Object> item = item(reduced, alias.asText());
				deleted.add(item != null && reduced.items.remove(item) ? Map.of()
						: error("Basket " + reduced.path + " doesn't contain a child " + alias.asText()));
			}
			return deleted;
		default:
			throw new Status(500, "no operation " + operation + " of Basket");
		}
	}

	/**
	 * A basket of the shop's defaults, changed by what the container gives; without a locale it
	 * takes the shop's default locale when that is of its language, else its language alone.
	 */
	private Map<String, Object> create(JsonNode container) {
		Basket basket = new Basket();
		basket.currency = container.path("currencyID").asText(data.get("defaultCurrency").asText());
		basket.taxModel = container.path("taxModel").asText(data.get("taxModel").asText());
		basket.language = container.path("languageCode").asText(data.get("defaultLanguage").asText());
		String defaultLocale = data.get("defaultLocale").asText();
		basket.locale = container.path("localeID").asText(defaultLocale.startsWith(basket.language + "_") ? defaultLocale : basket.language);
		for (JsonNode item : container.path("productLineItems")) {
			if (DemoShopData.findOrNull(data.get("products"), "guid", item.path("product").asText()) == null) {
				return error("Product " + item.path("product").asText() + " not found.");
			}
			add(basket, item.get("product").asText(), item.path("quantity").floatValue(), null);
		}
		baskets.put(basket.path, basket);
		return Map.of("path", basket.path);
	}

	/**
	 * Adding a product that the basket holds raises its quantity.
	 */
	private String add(Basket basket, String product, float quantity, String alias) {
		for (Map<String, Object> item : basket.items) {
			if (item.get("product").equals(product)) {
				item.put("quantity", (Float) item.get("quantity") + quantity);
				return (String) item.get("alias");
			}
		}
		Map<String, Object> item = new LinkedHashMap<>();
		item.put("alias", alias != null ? alias : LINE_ITEM_ALIAS + UUID.randomUUID().toString().toUpperCase());
		item.put("product", product);
		item.put("quantity", quantity);
		basket.items.add(item);
		return (String) item.get("alias");
	}

	/**
	 * An e-mail address without "@" is refused with a form error; otherwise the addresses, and
	 * the line items when a container is given, are replaced.
	 */
	private Map<String, Object> update(Basket basket, JsonNode input) {
		// The only address check here is that a non-empty e-mail holds an "@"; the shop system
		// validates address forms further, so other invalid addresses pass here.
		List<Object> formErrors = new ArrayList<>();
		for (String address : new String[] {"billingAddress", "shippingAddress"}) {
			String email = input.path(address).path("EMail").asText("");
			if (!email.isEmpty() && !email.contains("@")) {
				formErrors.add(Map.of("code", "InvalidEMail", "fieldName", "EMail"));
			}
		}
		if (!formErrors.isEmpty()) {
			return Map.of("formErrors", formErrors);
		}
		basket.billingAddress = input.path("billingAddress").isObject() ? input.get("billingAddress") : null;
		basket.shippingAddress = input.path("shippingAddress").isObject() ? input.get("shippingAddress") : null;
		JsonNode container = input.path("lineItemContainer");
		if (container.isObject()) {
			List<Map<String, Object>> old = new ArrayList<>(basket.items);
			basket.items.clear();
			for (JsonNode item : container.path("productLineItems")) {
				String alias = null;
				for (Map<String, Object> oldItem : old) {
					alias = oldItem.get("product").equals(item.path("product").asText()) ? (String) oldItem.get("alias") : alias;
				}
				add(basket, item.path("product").asText(), item.path("quantity").floatValue(), alias);
			}
			basket.currency = container.path("currencyID").asText(basket.currency);
			basket.taxModel = container.path("taxModel").asText(basket.taxModel);
			basket.language = container.path("languageCode").asText(basket.language);
			basket.locale = container.path("localeID").isTextual() ? container.get("localeID").asText() : basket.locale;
		}
		return Map.of();
	}

	Map<String, Object> info(Basket basket, JsonNode attributes, String host) {
		BigDecimal total = BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		List<Object> items = new ArrayList<>();
		for (Map<String, Object> item : basket.items) {
			JsonNode product = DemoShopData.find(data.get("products"), "guid", (String) item.get("product"));
			BigDecimal price = DemoShopData.inherited(data, product, "prices").path(basket.currency).decimalValue();
			BigDecimal lineItemPrice = price.multiply(new BigDecimal(item.get("quantity").toString())).setScale(2, RoundingMode.HALF_UP);
			BigDecimal rate = data.get("taxRates").get(DemoShopData.inherited(data, product, "taxClass").asText()).decimalValue();
			total = total.add(lineItemPrice);
			tax = tax.add("gross".equals(basket.taxModel)
					? lineItemPrice.multiply(rate).divide(rate.add(new BigDecimal(100)), 2, RoundingMode.HALF_UP)
					: lineItemPrice.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
			Map<String, Object> out = new LinkedHashMap<>(item);
			out.put("name", DemoShopData.inherited(data, product, "name").path(basket.language).asText());
			out.put("SKU", product.get("alias").asText());
			out.put("orderUnit", DemoShopData.inherited(data, product, "orderUnit").asText());
			out.put("basePrice", price.floatValue());
			out.put("lineItemPrice", lineItemPrice.floatValue());
			items.add(out);
		}
		Map<String, Object> container = new LinkedHashMap<>();
		container.put("currencyID", basket.currency);
		container.put("taxModel", basket.taxModel);
		container.put("languageCode", basket.language);
		container.put("localeID", basket.locale);
		container.put("productLineItems", items);
		// Totals here cover only the product line items and their tax; the shop system's basket
		// totals also take in shipping and payment charges.
		BigDecimal grandTotal = "gross".equals(basket.taxModel) ? total : total.add(tax);
		container.put("grandTotal", grandTotal.floatValue());
		container.put("totalBeforeTax", grandTotal.subtract(tax).floatValue());
		container.put("totalTax", tax.floatValue());
		Map<String, String> values = Map.of("WebUrl", host + "/" + data.get("shopId").asText() + "/?ObjectPath=Baskets/" + basket.path,
				"PickupToken", basket.pickupToken, "MinOrderAmount", data.get("minOrderAmount").asText());
		List<Object> basketAttributes = new ArrayList<>();
		for (JsonNode attribute : attributes) {
			basketAttributes.add(Map.of("name", attribute.asText(), "value", values.getOrDefault(attribute.asText(), "")));
		}
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("path", basket.path);
		info.put("billingAddress", basket.billingAddress);
		info.put("shippingAddress", basket.shippingAddress);
		info.put("lineItemContainer", container);
		info.put("attributes", basketAttributes);
		return info;
	}

	/**
	 * A basket as the REST interface answers it: line item ids without their alias prefix, units
	 * named in the basket's language, product links into the shop system, addresses with ISO
	 * alpha-2 countries.
	 */
	@SuppressWarnings("unchecked")
	Map<String, Object> restCart(String path, String host) {
		Basket basket = baskets.get(path);
		if (basket == null) {
			throw new Status(404, "Basket " + path + " not found.");
		}
		Map<String, Object> container = (Map<String, Object>) info(basket, MAPPER.createArrayNode(), host).get("lineItemContainer");
		Map<String, Object> restContainer = new LinkedHashMap<>();
		BigDecimal subTotal = BigDecimal.ZERO;
		List<Object> items = new ArrayList<>();
		for (Map<String, Object> item : (List<Map<String, Object>>) container.get("productLineItems")) {
			Map<String, Object> restItem = new LinkedHashMap<>();
			restItem.put("lineItemId", ((String) item.get("alias")).substring(LINE_ITEM_ALIAS.length()));
			restItem.put("productId", item.get("product"));
			restItem.put("name", item.get("name"));
			restItem.put("sku", item.get("SKU"));
			restItem.put("quantity", Map.of("amount", item.get("quantity"), "unit", data.get("units").get((String) item.get("orderUnit")).get(basket.language).asText()));
			restItem.put("singleItemPrice", price(basket, item.get("basePrice")));
			restItem.put("lineItemPrice", price(basket, item.get("lineItemPrice")));
			restItem.put("links", List.of(Map.of("rel", "product", "href", host + "/rs/shops/" + data.get("shopId").asText() + "/products/" + item.get("product"))));
			subTotal = subTotal.add(new BigDecimal(item.get("lineItemPrice").toString()));
			items.add(restItem);
		}
		for (String total : new String[] {"grandTotal", "totalBeforeTax", "totalTax"}) {
			restContainer.put(total, price(basket, container.get(total)));
		}
		restContainer.put("lineItemsSubTotal", price(basket, subTotal));
		restContainer.put("productLineItems", items);
		Map<String, Object> cart = new LinkedHashMap<>();
		cart.put("cartId", basket.path);
		cart.put("lineItemContainer", restContainer);
		cart.put("billingAddress", restAddress(basket.billingAddress));
		cart.put("shippingAddress", restAddress(basket.shippingAddress));
		return cart;
	}

	private static Map<String, Object> price(Basket basket, Object amount) {
		return Map.of("amount", amount, "currency", basket.currency, "taxType", basket.taxModel.toUpperCase(Locale.ROOT));
	}

	private static Map<String, Object> restAddress(JsonNode address) {
		if (address == null) {
			return null;
		}
		Map<String, Object> rest = new LinkedHashMap<>();
		String[][] fields = {{"salutation", "salutation"}, {"title", "title"}, {"firstName", "firstName"}, {"lastName", "lastName"},
				{"company", "company"}, {"street", "street"}, {"streetDetails", "street2"}, {"zipCode", "zipcode"}, {"city", "city"},
				{"state", "state"}, {"emailAddress", "EMail"}, {"vatId", "VATID"}};
		for (String[] field : fields) {
			rest.put(field[0], address.path(field[1]).isTextual() ? address.get(field[1]).asText() : null);
		}
		CountryCode country = address.path("countryID").isNumber() ? CountryCode.getByCode(address.get("countryID").asInt()) : null;
		rest.put("country", country == null ? null : country.getAlpha2());
		rest.put("birthday", address.path("birthday").isNumber()
				? Instant.ofEpochMilli(address.get("birthday").asLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString() : null);
		return rest;
	}

	Basket basket(String path) {
		Basket basket = baskets.get(path);
		if (basket == null) {
			throw new Status(500, "Basket " + path + " not found.");
		}
		return basket;
	}

	private static Map<String, Object> item(Basket basket, String alias) {
		for (Map<String, Object> item : basket.items) {
			if (item.get("alias").equals(alias)) {
				return item;
			}
		}
		return null;
	}

	private static Map<String, Object> error(String message) {
		return Map.of("error", Map.of("message", message));
	}
}
