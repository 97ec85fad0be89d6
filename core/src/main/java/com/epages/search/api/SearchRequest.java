package com.epages.search.api;

import com.epages.commons.guid.GUID;
import com.epages.search.api.model.SearchParams;

/**
 * What to search for in the store's shop, and which page of the hits to answer.
 */
public interface SearchRequest {

	String getStorename();

	GUID getShopGuid();

	SearchParams getParams();

	int getCurrentPage();
}
