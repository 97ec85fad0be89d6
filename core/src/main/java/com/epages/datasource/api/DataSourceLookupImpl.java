/*
 * Hands out one data source per store name, built on first request from that store's settings and
 * kept for later calls. A ConcurrentHashMap holds the cache, so settings are read once per store
 * and later configuration changes are not seen.
 */
package com.epages.datasource.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.sql.DataSource;

import org.apache.commons.configuration.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * One data source per store, from the settings section named by the store.
 */
final class DataSourceLookupImpl implements DataSourceLookup {

	private final Configuration config;
	/**
	 * A ConcurrentHashMap lets computeIfAbsent build each store's data source just once under
	 * concurrent calls; a null store name makes it throw.
	 */
	private final Map<String, DataSource> dataSources = new ConcurrentHashMap<>();

	@Inject
	public DataSourceLookupImpl(Configuration config) {
		this.config = config;
	}

	@Override
	public DataSource get(String storeName) {
		// Keys are the store name plus a suffix, so store "A" reads A.databaseUrl, A.databaseUser
		// and A.databasePassword.
		return dataSources.computeIfAbsent(storeName, store -> new DriverManagerDataSource(
				config.getString(store + ".databaseUrl"), config.getString(store + ".databaseUser"), config.getString(store + ".databasePassword")));
	}
}
