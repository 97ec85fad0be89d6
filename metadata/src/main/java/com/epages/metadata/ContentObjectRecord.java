package com.epages.metadata;

/**
 * One string attribute value of a content object; the language code is null for unlocalized
 * attributes.
 */
public final class ContentObjectRecord {

	private final String className;
	private final String alias;
	private final String value;
	private final String languageCode;

	public ContentObjectRecord(String className, String alias, String value, String languageCode) {
		this.className = className;
		this.alias = alias;
		this.value = value;
		this.languageCode = languageCode;
	}

	public String getClassName() {
		return className;
	}

	public String getAlias() {
		return alias;
	}

	public String getValue() {
		return value;
	}

	public String getLanguageCode() {
		return languageCode;
	}
}
