/*
 * Contract for the search server: a SearchRequest in, a SearchResponse of hits out.
 */
package com.epages.search.api;

import com.epages.search.api.model.SearchResponse;

/**
 * The search server.
 */
public interface Searcher {

	SearchResponse search(SearchRequest request);
}
