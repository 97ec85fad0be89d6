package com.epages.dao;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.PreparedStatementSetter;

/**
 * Binds the shop id as the first parameter of a reader's query.
 */
public final class ProductReaderPreparedStatementSetter implements PreparedStatementSetter {

	private final int shopId;

	public ProductReaderPreparedStatementSetter(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return shopId;
	}

	@Override
	public void setValues(PreparedStatement ps) throws SQLException {
		ps.setInt(1, shopId);
	}
}
