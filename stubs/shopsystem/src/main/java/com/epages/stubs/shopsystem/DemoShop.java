/*
 * Stand-in for the shop system server: the demo shop's data (demoshop.json) and the answers
 * computed from it.
 */
package com.epages.stubs.shopsystem;

import static com.epages.stubs.shopsystem.DemoShopData.categoryPath;
import static com.epages.stubs.shopsystem.DemoShopData.find;
import static com.epages.stubs.shopsystem.DemoShopData.findOrNull;

import com.epages.stubs.shopsystem.ShopSystemServer.Status;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DemoShop {

	private final JsonNode data;
	private final Baskets baskets;

	DemoShop() throws IOException {
		data = DemoShopData.read();
		baskets = new Baskets(data);
	}

	/**
	 * Only the one shop of the demo data is known, and any other shop id gets 404, whereas the
	 * shop system serves many shops.
	 */
	void check(String shopId) {
		if (!data.get("shopId").asText().equals(shopId)) {
			throw new Status(404, "unknown shop " + shopId);
		}
	}

	Object call(String service, String operation, JsonNode args, String host) {
		if (service.equals("Basket")) {
			return baskets.call(operation, args, host);
		}
		switch (service + "." + operation) {
		case "Catalog.getInfo":
			return each(args.get(0), path -> catalogInfo(path, strings(args.get(1)), strings(args.get(2))));
		case "Product.getInfo":
			return each(args.get(0), guid -> productInfo(guid, strings(args.get(1)), strings(args.get(2))));
		case "ProductType.getAllProductAttributesInfo":
			return productAttributes(args.get(0).asText(), strings(args.get(1)));
		case "ProductType.getAllPreDefAttributesInfo":
			return preDefValues(args.get(0).asText());
		default:
			throw new Status(500, "no operation " + operation + " of " + service);
		}
	}

	/**
	 * Only shipping methods, carts and product slideshows are answered, and every other path gets
	 * 404, whereas the shop system's REST API offers many more resources.
	 */
	Object rest(String path, Map<String, String> query, String host) {
		String[] segments = path.split("/");
		String language = language(query.get("locale"));
		if (segments[0].equals("shipping-methods")) {
			if (segments.length == 1) {
				List<Object> methods = new ArrayList<>();
				for (JsonNode method : data.get("shippingMethods")) {
					methods.add(shippingMethod(method, language));
				}
				return methods;
			}
			return shippingMethod(find(data.get("shippingMethods"), "id", URLDecoder.decode(segments[1], StandardCharsets.UTF_8)), language);
		}
		if (segments[0].equals("carts") && segments.length == 2) {
			return baskets.restCart(segments[1], host);
		}
		if (segments[0].equals("products") && segments.length == 3 && segments[2].equals("slideshow")) {
			return slideshow(find(data.get("products"), "guid", segments[1]), host);
		}
		throw new Status(404, "no resource " + path);
	}

	private static Map<String, Object> shippingMethod(JsonNode method, String language) {
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("id", method.get("id").asText());
		result.put("name", method.get("name").get(language).asText());
		return result;
	}

	private static Map<String, Object> slideshow(JsonNode product, String host) {
		if (!product.has("slideshow")) {
			throw new Status(404, "no slideshow for product " + product.get("guid").asText());
		}
		List<Object> items = new ArrayList<>();
		for (JsonNode slide : product.get("slideshow")) {
			List<Object> sizes = new ArrayList<>();
			for (Iterator<Map.Entry<String, JsonNode>> it = slide.fields(); it.hasNext();) {
				Map.Entry<String, JsonNode> size = it.next();
				sizes.add(Map.of("classifier", size.getKey(), "url", host + size.getValue().asText()));
			}
			items.add(Map.of("sizes", sizes));
		}
		return Map.of("items", items);
	}

	/**
	 * A category by its guid or its path of aliases from the root.
	 */
	private Map<String, Object> catalogInfo(String path, List<String> attributes, List<String> languages) {
		JsonNode category = null;
		for (JsonNode candidate : data.get("categories")) {
			if (candidate.get("guid").asText().equals(path) || categoryPath(data, candidate.get("guid").asText()).equals(path)) {
				category = candidate;
			}
		}
		if (category == null) {
			return error(path, "catalog " + path + " does not exist");
		}
		String guid = category.get("guid").asText();
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("path", guid);
		info.put("alias", category.get("alias").asText());
		info.put("name", localized(category.get("name"), languages));
		info.put("isVisible", category.get("visible").asBoolean());
		info.put("parentCatalog", category.get("parent").isNull() ? null : category.get("parent").asText());
		List<String> children = new ArrayList<>();
		for (JsonNode child : data.get("categories")) {
			if (guid.equals(child.get("parent").asText())) {
				children.add(child.get("guid").asText());
			}
		}
		info.put("subCatalogs", children);
		List<Object> values = new ArrayList<>();
		for (String attribute : attributes) {
			switch (attribute) {
			case "WebPath":
				values.add(attribute(attribute, categoryPath(data, guid), null));
				break;
			case "DisplayTitle":
				values.add(attribute(attribute, null, localized(category.get("title"), languages)));
				break;
			case "DisplayDescription":
				values.add(attribute(attribute, null, localized(category.get("description"), languages)));
				break;
			default:
				values.add(attribute(attribute, text(category.path("images").get(attribute)), null));
			}
		}
		info.put("attributes", values);
		return info;
	}

	private Map<String, Object> productInfo(String guid, List<String> attributes, List<String> languages) {
		JsonNode product = findOrNull(data.get("products"), "guid", guid);
		if (product == null) {
			return error(guid, "product " + guid + " does not exist");
		}
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("path", guid);
		info.put("alias", product.get("alias").asText());
		info.put("_class", product.get("class").asText());
		// Every product is reported visible here, whereas the shop system reports each product's
		// own visibility.
		info.put("isVisible", true);
		for (String field : new String[] {"name", "description", "text"}) {
			info.put(field, localized(product.get(field), languages));
		}
		for (String field : new String[] {"taxClass", "weightUnit", "orderUnit", "refUnit", "superProduct"}) {
			info.put(field, text(product.get(field)));
		}
		for (String field : new String[] {"weight", "priceQuantity", "refAmount", "refContentAmount"}) {
			info.put(field, product.has(field) ? product.get(field).floatValue() : null);
		}
		info.put("subProducts", product.get("subProducts"));
		info.put("productPrices", prices(product.get("prices")));
		info.put("depositPrices", prices(product.get("depositPrices")));
		info.put("ecoParticipationPrices", prices(product.get("ecoParticipationPrices")));
		info.put("manufacturerPrices", prices(product.get("manufacturerPrices")));
		if (product.has("shippingMethods")) {
			List<Object> methods = new ArrayList<>();
			for (JsonNode method : product.get("shippingMethods")) {
				methods.add(Map.of("path", "/Shops/" + data.get("shopId").asText() + "/ShippingMethods/" + method.asText()));
			}
			info.put("shippingMethods", methods);
		}
		List<Object> variationAttributes = new ArrayList<>();
		for (JsonNode variation : product.has("subProducts") ? variations(product) : List.of(product)) {
			for (Iterator<Map.Entry<String, JsonNode>> it = variation.path("variationAttributes").fields(); it.hasNext();) {
				Map.Entry<String, JsonNode> attribute = it.next();
				variationAttributes.add(attribute(attribute.getKey(), attribute.getValue().asText(), null));
			}
		}
		info.put("variationAttributes", variationAttributes);
		List<Object> values = new ArrayList<>();
		for (String attribute : attributes) {
			if (attribute.equals("GUID")) {
				values.add(attribute(attribute, guid, null));
			} else if (product.path("localizedAttributes").has(attribute)) {
				values.add(attribute(attribute, null, localized(product.get("localizedAttributes").get(attribute), languages)));
			} else if (product.path("attributes").has(attribute)) {
				values.add(attribute(attribute, product.get("attributes").get(attribute).asText(), null));
			}
		}
		info.put("attributes", values);
		return info;
	}

	private List<JsonNode> variations(JsonNode master) {
		List<JsonNode> variations = new ArrayList<>();
		for (JsonNode guid : master.get("subProducts")) {
			variations.add(find(data.get("products"), "guid", guid.asText()));
		}
		return variations;
	}

	private List<Object> prices(JsonNode prices) {
		if (prices == null) {
			return null;
		}
		List<Object> result = new ArrayList<>();
		for (Iterator<Map.Entry<String, JsonNode>> it = prices.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> price = it.next();
			result.add(Map.of("currencyID", price.getKey(), "price", price.getValue().floatValue(), "taxModel", data.get("taxModel").asText()));
		}
		return result;
	}

	/**
	 * Unknown product types have no attributes.
	 */
	private List<Object> productAttributes(String productType, List<String> languages) {
		List<Object> attributes = new ArrayList<>();
		JsonNode type = findOrNull(data.get("productTypes"), "guid", productType);
		if (type != null) {
			for (JsonNode attribute : type.get("attributes")) {
				Map<String, Object> info = new LinkedHashMap<>();
				info.put("path", attribute.get("path").asText());
				info.put("alias", attribute.get("alias").asText());
				info.put("type", attribute.get("type").asText());
				info.put("name", attribute.get("name").get(languages.isEmpty() ? data.get("defaultLanguage").asText() : languages.get(0)).asText());
				attributes.add(info);
			}
		}
		return attributes;
	}

	private List<Object> preDefValues(String attributePath) {
		for (JsonNode type : data.get("productTypes")) {
			JsonNode attribute = findOrNull(type.get("attributes"), "path", attributePath);
			if (attribute != null) {
				List<Object> values = new ArrayList<>();
				for (JsonNode value : attribute.path("values")) {
					values.add(Map.of("value", value.asText()));
				}
				return values;
			}
		}
		throw new Status(500, "attribute " + attributePath + " does not exist");
	}

	private static Map<String, Object> attribute(String name, String value, List<Object> localizedValues) {
		Map<String, Object> attribute = new LinkedHashMap<>();
		attribute.put("name", name);
		attribute.put("value", value);
		attribute.put("localizedValues", localizedValues);
		return attribute;
	}

	private static Map<String, Object> error(String path, String message) {
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("path", path);
		result.put("error", Map.of("message", message));
		return result;
	}

	/**
	 * The values in the languages asked for, all of them when none is asked for.
	 */
	private static List<Object> localized(JsonNode values, List<String> languages) {
		if (values == null) {
			return null;
		}
		List<Object> result = new ArrayList<>();
		for (Iterator<Map.Entry<String, JsonNode>> it = values.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> value = it.next();
			if (languages.isEmpty() || languages.contains(value.getKey())) {
				result.add(Map.of("languageCode", value.getKey(), "value", value.getValue().asText()));
			}
		}
		return result;
	}

	private interface Answer {
		Object of(String argument);
	}

	private static List<Object> each(JsonNode arguments, Answer answer) {
		List<Object> answers = new ArrayList<>();
		for (JsonNode argument : arguments) {
			answers.add(answer.of(argument.asText()));
		}
		return answers;
	}

	private static List<String> strings(JsonNode array) {
		List<String> strings = new ArrayList<>();
		for (JsonNode value : array) {
			strings.add(value.asText());
		}
		return strings;
	}

	private static String text(JsonNode value) {
		return value == null || value.isNull() ? null : value.asText();
	}

	/**
	 * The language of a locale such as de_DE; the shop's default language when none is given.
	 */
	String language(String locale) {
		return locale == null || locale.isEmpty() ? data.get("defaultLanguage").asText() : locale.split("_")[0];
	}
}
