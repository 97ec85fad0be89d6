/*
 * The named-parameter twin of JdbcTemplateFactoryImpl. Each create call looks the data source up
 * by name and wraps it in a new NamedParameterJdbcTemplate, so queries can use named placeholders.
 */
package com.epages.dao;

import com.epages.datasource.api.DataSourceLookup;

import javax.inject.Inject;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

final class NamedParameterJdbcTemplateFactoryImpl implements NamedParameterJdbcTemplateFactory {

	private final DataSourceLookup dataSourceLookup;

	@Inject
	public NamedParameterJdbcTemplateFactoryImpl(DataSourceLookup dataSourceLookup) {
		this.dataSourceLookup = dataSourceLookup;
	}

	@Override
	public NamedParameterJdbcTemplate create(String dsName) {
		return new NamedParameterJdbcTemplate(dataSourceLookup.get(dsName));
	}
}
