package com.epages.product.category;

import com.epages.commons.guid.GUID;

/**
 * The category whose parent is the shop itself.
 */
public final class RootCategory extends Category {

	private final int shopId;

	public RootCategory(int objectId, GUID guid, int shopId) {
		super(objectId, guid);
		this.shopId = shopId;
	}

	@Override
	public boolean isRoot() {
		return true;
	}

	@Override
	public int getParentId() {
		return shopId;
	}
}
