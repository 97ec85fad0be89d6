package com.epages.metadata;

import com.epages.dao.ProductReaderPreparedStatementSetter;

import org.springframework.batch.item.ItemStreamReader;

/**
 * Assisted factory of a reader on the database of a store, for the shop id of the setter.
 */
public interface ItemStreamReaderFactory<T> {

	ItemStreamReader<T> create(String dsName, ProductReaderPreparedStatementSetter shopIdSetter);
}
