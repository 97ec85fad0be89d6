/*
 * Stand-in for the search server: binds the demo shop's searcher.
 */
package com.epages.stubs.search;

import com.epages.plugin.AbstractPlugin;
import com.epages.search.api.Searcher;

import javax.inject.Singleton;

public final class SearchPlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		bind(Searcher.class).to(DemoShopSearcher.class).in(Singleton.class);
	}
}
