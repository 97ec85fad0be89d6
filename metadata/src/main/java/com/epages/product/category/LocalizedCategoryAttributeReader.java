/*
 * Wraps a JdbcCursorItemReader4EPJ in a peekable reader, so a consumer can look at the next
 * attribute row without taking it. setReader must run before open. It builds a new cursor reader
 * on the named store with the shop id setter and makes that reader the delegate.
 */
package com.epages.product.category;

import com.epages.dao.ProductReaderPreparedStatementSetter;
import com.epages.datasource.api.DataSourceLookup;
import com.epages.metadata.JdbcCursorItemReader4EPJ;
import com.epages.product.attribute.entry.LocalizedStringAttribute;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.inject.Inject;

import org.springframework.batch.item.support.SingleItemPeekableItemReader;
import org.springframework.jdbc.core.RowMapper;

/**
 * Reads the localized attributes of a shop's categories in the order of the category cursor.
 */
public class LocalizedCategoryAttributeReader extends SingleItemPeekableItemReader<LocalizedStringAttribute> {

	/**
	 * The single placeholder takes the shop id from ProductReaderPreparedStatementSetter and is
	 * compared with co.siteid. The LEFT JOIN together with p.productid IS NULL drops rows whose
	 * object is a product. Ordering by objectid keeps all rows of one object together, so they
	 * line up with objects read in the same order.
	 */
	private static final String SQL = "SELECT lsa.objectid, a.alias, l.code2, lsa.value " +
			" FROM localizedstringattribute lsa " +
			" JOIN contentobject co ON co.contentobjectid = lsa.objectid " +
			" JOIN object a ON a.objectid = lsa.attributeid " +
			" JOIN language l ON l.languageid = lsa.languageid " +
			" LEFT JOIN product p ON lsa.objectid = p.productid " +
			" WHERE co.siteid = ? AND p.productid IS NULL " +
			" ORDER BY lsa.objectid";

	/**
	 * Maps columns by name, with code2 as the language code. It keeps no state, so one instance
	 * serves every reader.
	 */
	private static final RowMapper<LocalizedStringAttribute> ROW_MAPPER = new RowMapper<LocalizedStringAttribute>() {
		@Override
		public LocalizedStringAttribute mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new LocalizedStringAttribute(rs.getInt("objectid"), rs.getString("alias"), rs.getString("code2"), rs.getString("value"));
		}
	};

	private final DataSourceLookup dataSourceLookup;

	@Inject
	public LocalizedCategoryAttributeReader(DataSourceLookup dataSourceLookup) {
		this.dataSourceLookup = dataSourceLookup;
	}

	/**
	 * Each call builds a new cursor reader and makes it the delegate.
	 */
	public void setReader(String dsName, ProductReaderPreparedStatementSetter shopIdSetter) {
		JdbcCursorItemReader4EPJ<LocalizedStringAttribute> reader = new JdbcCursorItemReader4EPJ<>(dataSourceLookup, ROW_MAPPER);
		reader.setReader(dsName, shopIdSetter, SQL);
		setDelegate(reader);
	}
}
