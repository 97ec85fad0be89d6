/*
 * A category below another. getParentId returns the parent category's object id, which
 * CategoryInfoMap follows upward when joining paths.
 */
package com.epages.product.category;

import com.epages.commons.guid.GUID;

public final class SubCategory extends Category {

	private final int parentId;

	public SubCategory(int objectId, GUID guid, int parentId) {
		super(objectId, guid);
		this.parentId = parentId;
	}

	@Override
	public boolean isRoot() {
		return false;
	}

	@Override
	public int getParentId() {
		return parentId;
	}
}
