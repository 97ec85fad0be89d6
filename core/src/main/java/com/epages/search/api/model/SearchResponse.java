package com.epages.search.api.model;

import java.util.List;

/**
 * The hits of one page, and how many there are in all.
 */
public class SearchResponse {

	private final int size;
	private final List<ProductResult> products;

	public SearchResponse(int size, List<ProductResult> products) {
		this.size = size;
		this.products = products;
	}

	public int getSize() {
		return size;
	}

	public List<ProductResult> getProducts() {
		return products;
	}
}
