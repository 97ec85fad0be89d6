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
import com.epages.stubs.shopsystem.DemoShopData;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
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
		try {
			data = DemoShopData.read();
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
				? Comparator.comparingDouble(product -> DemoShopData.inherited(data, product, "prices").path(params.getCurrency().getCurrencyCode()).asDouble())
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
			for (JsonNode category : DemoShopData.inherited(data, product, "categories")) {
				String path = DemoShopData.categoryPath(data, category.asText());
				if (path.equals(params.getCategoryPath()) || path.startsWith(params.getCategoryPath() + "/")) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	private String name(JsonNode product, String language) {
		return DemoShopData.inherited(data, product, "name").path(language).asText();
	}
}
