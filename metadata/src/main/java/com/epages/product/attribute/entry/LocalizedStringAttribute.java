/*
 * An immutable row of a localized string attribute: the owning object's id, the attribute alias, a
 * language code and the value. LocalizedCategoryAttributeReader maps each query row into one.
 * Category.addAttribute keeps only the rows whose alias is Name.
 */
package com.epages.product.attribute.entry;

/**
 * The value of an attribute of an object in one language.
 */
public final class LocalizedStringAttribute {

	private final int objectId;
	private final String alias;
	private final String languageCode;
	private final String value;

	public LocalizedStringAttribute(int objectId, String alias, String languageCode, String value) {
		this.objectId = objectId;
		this.alias = alias;
		this.languageCode = languageCode;
		this.value = value;
	}

	public int getObjectId() {
		return objectId;
	}

	public String getAlias() {
		return alias;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getValue() {
		return value;
	}
}
