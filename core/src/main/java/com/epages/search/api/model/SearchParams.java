package com.epages.search.api.model;

import com.epages.commons.guid.GUID;

import java.util.Currency;
import java.util.List;

/**
 * Filters, sort and page of a search: product ids, query words and a category path (which takes
 * in its sub-categories), sort attribute ("name" or "price") and direction ("asc" or "desc"),
 * the language of names and the currency of prices.
 */
public class SearchParams {

	private List<GUID> productIds;
	private String query;
	private String categoryPath;
	private String sortAttribute;
	private String sortDirection;
	private String lang;
	private Currency currency;
	private int currentPage;
	private int resultsPerPage;

	public List<GUID> getProductIds() {
		return productIds;
	}

	public void setProductIds(List<GUID> productIds) {
		this.productIds = productIds;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getCategoryPath() {
		return categoryPath;
	}

	public void setCategoryPath(String categoryPath) {
		this.categoryPath = categoryPath;
	}

	public String getSortAttribute() {
		return sortAttribute;
	}

	public void setSortAttribute(String sortAttribute) {
		this.sortAttribute = sortAttribute;
	}

	public String getSortDirection() {
		return sortDirection;
	}

	public void setSortDirection(String sortDirection) {
		this.sortDirection = sortDirection;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getResultsPerPage() {
		return resultsPerPage;
	}

	public void setResultsPerPage(int resultsPerPage) {
		this.resultsPerPage = resultsPerPage;
	}
}
