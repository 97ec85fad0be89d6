package com.epages.service.api.soap;

import com.epages.commons.builder.IBuilder;
import com.epages.commons.guid.GUID;
import com.epages.product.category.CategoryService;
import com.epages.search.api.model.SearchParams;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.SortDirection;
import com.epages.shop.ShopRequestContext;

import java.util.Collections;
import java.util.List;

/**
 * The search of a request: its language, currency and page (the first page and 10 results per
 * page when not asked for), with the filters and sort added.
 */
final class SearchParamsBuilder implements IBuilder<SearchParams> {

	private static final int DEFAULT_RESULTS_PER_PAGE = 10;

	private final ShopRequestContext reqCtx;
	private final SearchParams params = new SearchParams();

	SearchParamsBuilder(ShopRequestContext reqCtx) {
		this.reqCtx = reqCtx;
		params.setLang(reqCtx.getLanguage());
		params.setCurrency(reqCtx.getCurrency());
		params.setCurrentPage(Math.max(reqCtx.getPage(), 1));
		params.setResultsPerPage(reqCtx.getResultsPerPage() > 0 ? reqCtx.getResultsPerPage() : DEFAULT_RESULTS_PER_PAGE);
	}

	SearchParamsBuilder withProductIdFilter(GUID productId) {
		return withProductIdFilters(Collections.singletonList(productId));
	}

	SearchParamsBuilder withProductIdFilters(List<GUID> productIds) {
		params.setProductIds(productIds);
		return this;
	}

	SearchParamsBuilder withSortAttribute(Product.SortAttribute attribute) {
		params.setSortAttribute(attribute.name());
		return this;
	}

	SearchParamsBuilder withSortDirection(SortDirection direction) {
		params.setSortDirection(direction.name());
		return this;
	}

	SearchParamsBuilder withQuery(String query) {
		params.setQuery(query);
		return this;
	}

	/**
	 * Restricts the search to the category, and its sub-categories, by its path in the shop's
	 * category tree.
	 */
	SearchParamsBuilder withCategoryId(GUID categoryId, CategoryService categoryService) {
		if (categoryId != null) {
			params.setCategoryPath(categoryService.get(reqCtx.getShopGuid()).getPath(categoryId));
		}
		return this;
	}

	@Override
	public SearchParams build() {
		return params;
	}
}
