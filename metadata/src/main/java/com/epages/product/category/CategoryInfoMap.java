package com.epages.product.category;

import com.epages.commons.guid.GUID;

import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.data.annotation.Id;

/**
 * The category tree of a shop, stored by the shop's guid.
 */
public class CategoryInfoMap {

	@Id
	private final GUID shopGuid;
	private final Map<GUID, Category> byGuid = new HashMap<>();
	private final Map<Integer, Category> byObjectId = new HashMap<>();
	private Category root;

	public CategoryInfoMap(GUID shopGuid) {
		this.shopGuid = shopGuid;
	}

	public void add(Category category) {
		byGuid.put(category.getGuid(), category);
		byObjectId.put(category.getObjectId(), category);
		if (category.isRoot()) {
			root = category;
		}
	}

	public Category getRoot() {
		return root;
	}

	public Category getFromGUID(GUID guid) {
		return byGuid.get(guid);
	}

	/**
	 * The aliases from the root down to the category, joined by "/"; an unknown category is not
	 * found.
	 */
	public String getPath(GUID guid) {
		Category category = byGuid.get(guid);
		if (category == null) {
			throw new EmptyResultDataAccessException("unknown category " + guid, 1);
		}
		String path = category.getAlias();
		while (!category.isRoot()) {
			category = byObjectId.get(category.getParentId());
			path = category.getAlias() + "/" + path;
		}
		return path;
	}
}
