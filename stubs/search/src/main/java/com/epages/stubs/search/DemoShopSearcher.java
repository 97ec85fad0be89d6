/*
 * Stand-in for the search server: it searches the products of the demo shop's data
 * (demoshop.json of the shop system stand-in).
 */
package com.epages.stubs.search;

import com.epages.commons.guid.GUID;
import com.epages.search.api.SearchRequest;
import com.epages.search.api.Searcher;
import com.epages.search.api.model.ProductResult;
import com.epages.search.api.model.SearchParams;
import com.epages.search.api.model.SearchResponse;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Finds the products with the given ids, whose name in the search language holds every query
 * word, and that lie in the category or its sub-categories; sorted by name or by price in the
 * search currency, one page of them. A variation takes what it lacks from its master.
 */
final class DemoShopSearcher implements Searcher {

	private final JsonNode data;

	DemoShopSearcher() {
		try (InputStream in = DemoShopSearcher.class.getResourceAsStream("/demoshop.json")) {
			data = new ObjectMapper().readTree(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public SearchResponse search(SearchRequest request) {
		SearchParams params = request.getParams();
		List<JsonNode> hits = new ArrayList<>();
		if (data.get("guid").asText().equals(request.getShopGuid().getValue())) {
			for (JsonNode product : data.get("products")) {
				if (matches(product, params)) {
					hits.add(product);
				}
			}
		}
		Comparator<JsonNode> order = "price".equals(params.getSortAttribute())
				? Comparator.comparingDouble(product -> inherited(product, "prices").path(params.getCurrency().getCurrencyCode()).asDouble())
				: Comparator.comparing(product -> name(product, params.getLang()));
		hits.sort("desc".equals(params.getSortDirection()) ? order.reversed() : order);
		int from = Math.min((request.getCurrentPage() - 1) * params.getResultsPerPage(), hits.size());
		List<ProductResult> page = new ArrayList<>();
		for (JsonNode product : hits.subList(from, Math.min(from + params.getResultsPerPage(), hits.size()))) {
			GUID guid = new GUID(product.get("guid").asText());
			page.add(new ProductResult(guid, product.has("superProduct") ? new GUID(product.get("superProduct").asText()) : guid));
		}
		return new SearchResponse(hits.size(), page);
	}

	private boolean matches(JsonNode product, SearchParams params) {
		if (params.getProductIds() != null && !params.getProductIds().contains(new GUID(product.get("guid").asText()))) {
			return false;
		}
		if (params.getQuery() != null) {
			String name = name(product, params.getLang()).toLowerCase(Locale.ROOT);
			for (String word : params.getQuery().toLowerCase(Locale.ROOT).split("\\s+")) {
				if (!name.contains(word)) {
					return false;
				}
			}
		}
		if (params.getCategoryPath() != null) {
			for (JsonNode category : inherited(product, "categories")) {
				String path = categoryPath(category.asText());
				if (path.equals(params.getCategoryPath()) || path.startsWith(params.getCategoryPath() + "/")) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	private String name(JsonNode product, String language) {
		return inherited(product, "name").path(language).asText();
	}

	private JsonNode inherited(JsonNode product, String field) {
		if (!product.has(field) && product.has("superProduct")) {
			return inherited(find("products", product.get("superProduct").asText()), field);
		}
		return product.path(field);
	}

	private String categoryPath(String guid) {
		JsonNode category = find("categories", guid);
		return category.get("parent").isNull() ? category.get("alias").asText()
				: categoryPath(category.get("parent").asText()) + "/" + category.get("alias").asText();
	}

	private JsonNode find(String list, String guid) {
		for (JsonNode element : data.get(list)) {
			if (element.get("guid").asText().equals(guid)) {
				return element;
			}
		}
		throw new IllegalArgumentException("unknown " + guid);
	}
}
