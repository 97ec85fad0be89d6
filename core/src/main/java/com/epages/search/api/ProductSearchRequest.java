/*
 * Immutable search request built through its nested Builder: the builder takes store name, shop id
 * and params, copies the page from the params, and lets withCurrentPage replace it before build.
 * The request's page can thus differ from the one inside its params, which it keeps unchanged.
 */
package com.epages.search.api;

import com.epages.commons.builder.IBuilder;
import com.epages.commons.guid.GUID;
import com.epages.search.api.model.SearchParams;

/**
 * A search of a shop's products; the page is that of the params unless set.
 */
public final class ProductSearchRequest implements SearchRequest {

	private final String storename;
	private final GUID shopGuid;
	private final SearchParams params;
	private final int currentPage;

	/**
	 * Copies the builder's fields, so changing the builder after build does not affect the
	 * request.
	 */
	private ProductSearchRequest(Builder builder) {
		storename = builder.storename;
		shopGuid = builder.shopGuid;
		params = builder.params;
		currentPage = builder.currentPage;
	}

	@Override
	public String getStorename() {
		return storename;
	}

	@Override
	public GUID getShopGuid() {
		return shopGuid;
	}

	@Override
	public SearchParams getParams() {
		return params;
	}

	@Override
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * build returns the SearchRequest interface, as IBuilder<SearchRequest> requires.
	 */
	public static final class Builder implements IBuilder<SearchRequest> {

		private final String storename;
		private final GUID shopGuid;
		private final SearchParams params;
		private int currentPage;

		public Builder(String storename, GUID shopGuid, SearchParams params) {
			this.storename = storename;
			this.shopGuid = shopGuid;
			this.params = params;
			// Defaults the page to that of the params; params must not be null here. For params at
			// page 2, withCurrentPage(5) gives a request at page 5 whose params still say 2.
			this.currentPage = params.getCurrentPage();
		}

		public Builder withCurrentPage(int currentPage) {
			this.currentPage = currentPage;
			// Returns the builder for chaining into build.
			return this;
		}

		@Override
		public SearchRequest build() {
			return new ProductSearchRequest(this);
		}
	}
}
