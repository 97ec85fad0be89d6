/*
 * Makes a NamedParameterJdbcTemplate on the data source registered under a name.
 */
package com.epages.dao;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public interface NamedParameterJdbcTemplateFactory {

	NamedParameterJdbcTemplate create(String dsName);
}
