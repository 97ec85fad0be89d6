package com.epages.product.category;

import com.epages.commons.guid.GUID;

public interface CategoryService {

	/**
	 * The category tree of the shop with the given guid.
	 */
	CategoryInfoMap get(GUID shopGuid);
}
