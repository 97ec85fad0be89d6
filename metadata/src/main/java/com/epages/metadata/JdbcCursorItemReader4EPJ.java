/*
 * Configures Spring Batch's cursor reader for one store. The row mapper is set at construction,
 * and setReader later supplies the store, parameter setter and SQL.
 */
package com.epages.metadata;

import com.epages.datasource.api.DataSourceLookup;

import org.springframework.batch.item.database.JdbcCursorItemReader;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.RowMapper;

/**
 * A cursor reader on the database of a store; it saves no read position.
 */
public class JdbcCursorItemReader4EPJ<T> extends JdbcCursorItemReader<T> {

	private final DataSourceLookup dataSourceLookup;

	public JdbcCursorItemReader4EPJ(DataSourceLookup dataSourceLookup, RowMapper<T> rowMapper) {
		this.dataSourceLookup = dataSourceLookup;
		setRowMapper(rowMapper);
		// With state saving off, no read position goes into the ExecutionContext, so each open
		// reads from the first row.
		setSaveState(false);
	}

	/**
	 * Call before open, since the cursor needs the data source and SQL.
	 */
	public void setReader(String dsName, PreparedStatementSetter preparedStatementSetter, String sql) {
		setDataSource(dataSourceLookup.get(dsName));
		setPreparedStatementSetter(preparedStatementSetter);
		setSql(sql);
	}
}
