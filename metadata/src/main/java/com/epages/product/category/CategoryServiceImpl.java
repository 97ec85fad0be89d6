/*
 * get checks the repository first and runs read only on a miss, saving the result so later calls
 * find the stored tree. read takes the store name from the Storename provider at call time and
 * turns the shop guid into the database object id with MetadataDAO. It then streams Category rows,
 * through a reader bound to that id, into a new CategoryInfoMap.
 */
package com.epages.product.category;

import com.epages.commons.guid.GUID;
import com.epages.dao.DAOFactory;
import com.epages.dao.ProductReaderPreparedStatementSetter;
import com.epages.metadata.ItemStreamReaderFactory;
import com.epages.metadata.MetadataDAO;
import com.epages.plugin.Storename;

import javax.inject.Inject;
import javax.inject.Provider;

import org.springframework.batch.item.ExecutionContext;
import org.springframework.batch.item.ItemStreamReader;
import org.springframework.dao.DataRetrievalFailureException;

/**
 * Serves a shop's category tree from the repository; a tree not stored yet is read from the
 * current store's database and stored.
 */
final class CategoryServiceImpl implements CategoryService {

	private final CategoryRepository repository;
	private final ItemStreamReaderFactory<Category> readerFactory;
	private final DAOFactory<MetadataDAO> metadataDaoFactory;
	/**
	 * A Provider, so the store name is resolved each time read runs rather than when the service
	 * is built.
	 */
	private final Provider<String> storeProvider;

	@Inject
	public CategoryServiceImpl(CategoryRepository repository, ItemStreamReaderFactory<Category> readerFactory,
			DAOFactory<MetadataDAO> metadataDaoFactory, @Storename Provider<String> storeProvider) {
		this.repository = repository;
		this.readerFactory = readerFactory;
		this.metadataDaoFactory = metadataDaoFactory;
		this.storeProvider = storeProvider;
	}

	@Override
	public CategoryInfoMap get(GUID shopGuid) {
		CategoryInfoMap categories = repository.findOne(shopGuid);
		if (categories == null) {
			// The value returned by save is kept, because a Spring Data repository may hand back a
			// different instance than the one passed in.
			categories = repository.save(read(shopGuid));
		}
		return categories;
	}

	private CategoryInfoMap read(GUID shopGuid) {
		String store = storeProvider.get();
		// An unknown guid makes getObjectId throw EmptyResultDataAccessException before any reader
		// is opened.
		int shopId = metadataDaoFactory.create(store).getObjectId(shopGuid);
		ItemStreamReader<Category> reader = readerFactory.create(store, new ProductReaderPreparedStatementSetter(shopId));
		CategoryInfoMap categories = new CategoryInfoMap(shopGuid);
		// A fresh ExecutionContext, so no earlier read position is restored.
		reader.open(new ExecutionContext());
		try {
			// read returns null at the end of input, which ends the loop.
			for (Category category = reader.read(); category != null; category = reader.read()) {
				categories.add(category);
			}
		} catch (Exception e) {
			throw new DataRetrievalFailureException("cannot read categories of shop " + shopGuid, e);
		} finally {
			// Runs on success and failure alike, releasing the cursor.
			reader.close();
		}
		return categories;
	}
}
