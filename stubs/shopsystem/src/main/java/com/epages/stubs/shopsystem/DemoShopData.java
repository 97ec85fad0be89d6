/*
 * Stand-in for the shop system server: reading the demo shop's data (demoshop.json), which the
 * search stand-in shares.
 */
package com.epages.stubs.shopsystem;

import static com.epages.stubs.shopsystem.ShopSystemServer.MAPPER;

import com.epages.stubs.shopsystem.ShopSystemServer.Status;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;

public final class DemoShopData {

	private DemoShopData() {
	}

	public static JsonNode read() throws IOException {
		try (InputStream in = DemoShopData.class.getResourceAsStream("/demoshop.json")) {
			return MAPPER.readTree(in);
		}
	}

	public static JsonNode findOrNull(JsonNode list, String field, String value) {
		for (JsonNode element : list) {
			if (element.get(field).asText().equals(value)) {
				return element;
			}
		}
		return null;
	}

	/**
	 * The element of the list whose field has the value; none is a 404.
	 */
	public static JsonNode find(JsonNode list, String field, String value) {
		JsonNode element = findOrNull(list, field, value);
		if (element == null) {
			throw new Status(404, "unknown " + field + " " + value);
		}
		return element;
	}

	/**
	 * A field of the product; a variation that lacks it takes its master's.
	 */
	public static JsonNode inherited(JsonNode data, JsonNode product, String field) {
		if (!product.has(field) && product.has("superProduct")) {
			return inherited(data, find(data.get("products"), "guid", product.get("superProduct").asText()), field);
		}
		return product.path(field);
	}

	/**
	 * The aliases from the root category down to the category, joined by "/".
	 */
	public static String categoryPath(JsonNode data, String guid) {
		JsonNode category = find(data.get("categories"), "guid", guid);
		return category.get("parent").isNull() ? category.get("alias").asText()
				: categoryPath(data, category.get("parent").asText()) + "/" + category.get("alias").asText();
	}
}
