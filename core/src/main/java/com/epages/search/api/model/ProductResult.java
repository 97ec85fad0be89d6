package com.epages.search.api.model;

import com.epages.commons.guid.GUID;

/**
 * A product found; the main guid is its master's for a variation, else its own.
 */
public class ProductResult {

	private final GUID guid;
	private final GUID mainGuid;

	public ProductResult(GUID guid, GUID mainGuid) {
		this.guid = guid;
		this.mainGuid = mainGuid;
	}

	public GUID getGuid() {
		return guid;
	}

	public GUID getMainGuid() {
		return mainGuid;
	}
}
