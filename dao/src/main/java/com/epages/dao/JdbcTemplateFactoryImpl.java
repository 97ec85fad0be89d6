/*
 * Looks the named data source up through DataSourceLookup on each call and wraps it in a new
 * JdbcTemplate; nothing is cached here.
 */
package com.epages.dao;

import com.epages.datasource.api.DataSourceLookup;

import javax.inject.Inject;

import org.springframework.jdbc.core.JdbcTemplate;

final class JdbcTemplateFactoryImpl implements JdbcTemplateFactory {

	private final DataSourceLookup dataSourceLookup;

	@Inject
	public JdbcTemplateFactoryImpl(DataSourceLookup dataSourceLookup) {
		this.dataSourceLookup = dataSourceLookup;
	}

	@Override
	public JdbcTemplate create(String dsName) {
		return new JdbcTemplate(dataSourceLookup.get(dsName));
	}
}
