package com.epages.product.attribute;

import com.epages.commons.guid.GUID;

import org.springframework.data.annotation.Id;

/**
 * The attribute map of a shop, stored by the shop's guid.
 */
public class ShopAttributeDoc {

	@Id
	private final GUID shopGuid;
	private final AttributeMapper attributeMapper;

	public ShopAttributeDoc(GUID shopGuid, AttributeMapper attributeMapper) {
		this.shopGuid = shopGuid;
		this.attributeMapper = attributeMapper;
	}

	public AttributeMapper getAttributeMapper() {
		return attributeMapper;
	}
}
