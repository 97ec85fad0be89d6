/*
 * Stand-in for the shop system server: the demo shop's data (demoshop.json) and the answers
 * computed from it.
 */
package com.epages.stubs.shopsystem;

import static com.epages.stubs.shopsystem.ShopSystemServer.MAPPER;

import com.epages.stubs.shopsystem.ShopSystemServer.Status;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DemoShop {

	private final JsonNode data;

	DemoShop() throws IOException {
		try (InputStream in = DemoShop.class.getResourceAsStream("/demoshop.json")) {
			data = MAPPER.readTree(in);
		}
	}

	void check(String shopId) {
		if (!data.get("shopId").asText().equals(shopId)) {
			throw new Status(404, "unknown shop " + shopId);
		}
	}

	Object rest(String path, Map<String, String> query) {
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
		throw new Status(404, "no resource " + path);
	}

	private static Map<String, Object> shippingMethod(JsonNode method, String language) {
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("id", method.get("id").asText());
		result.put("name", method.get("name").get(language).asText());
		return result;
	}

	/**
	 * The element of the list whose field has the value; none is a 404.
	 */
	static JsonNode find(JsonNode list, String field, String value) {
		for (JsonNode element : list) {
			if (element.get(field).asText().equals(value)) {
				return element;
			}
		}
		throw new Status(404, "unknown " + field + " " + value);
	}

	/**
	 * The language of a locale such as de_DE; the shop's default language when none is given.
	 */
	String language(String locale) {
		return locale == null || locale.isEmpty() ? data.get("defaultLanguage").asText() : locale.split("_")[0];
	}
}
