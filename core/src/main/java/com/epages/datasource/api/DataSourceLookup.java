package com.epages.datasource.api;

import javax.sql.DataSource;

/**
 * The database of a store, by its name.
 */
public interface DataSourceLookup {

	DataSource get(String storeName);
}
