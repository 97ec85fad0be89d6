/*
 * Makes a JdbcTemplate on the data source registered under a name.
 */
package com.epages.dao;

import org.springframework.jdbc.core.JdbcTemplate;

public interface JdbcTemplateFactory {

	JdbcTemplate create(String dsName);
}
