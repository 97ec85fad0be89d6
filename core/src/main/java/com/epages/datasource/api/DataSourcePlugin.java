/*
 * Binds DataSourceLookup to its implementation as a singleton, so all users share one cache.
 */
package com.epages.datasource.api;

import com.epages.plugin.AbstractPlugin;

import javax.inject.Singleton;

public final class DataSourcePlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		bind(DataSourceLookup.class).to(DataSourceLookupImpl.class).in(Singleton.class);
	}
}
