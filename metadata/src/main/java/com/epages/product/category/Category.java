/*
 * Base of RootCategory and SubCategory. The object id and guid are fixed at construction, while
 * alias and flags are set afterwards. A name per language is collected from attribute rows:
 * isMyAttribute tells whether a row belongs here by object id, and addAttribute stores Name rows.
 * CategoryInfoMap indexes categories and follows getParentId upward to build paths.
 */
package com.epages.product.category;

import com.epages.commons.guid.GUID;
import com.epages.product.attribute.entry.LocalizedStringAttribute;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A category of a shop as its database holds it, with its names by language.
 */
public abstract class Category {

	/**
	 * The only attribute alias kept; it must match the alias text of the rows exactly.
	 */
	private static final String NAME = "Name";

	private final int objectId;
	private final GUID guid;
	/**
	 * Keyed by language code, which getDisplayName compares with Locale.getLanguage.
	 */
	private final Map<String, String> names = new HashMap<>();
	private int siteId;
	private String alias;
	private int position;
	private boolean visible;
	private boolean visibleInNavigation;
	private boolean specialOffer;

	protected Category(int objectId, GUID guid) {
		this.objectId = objectId;
		this.guid = guid;
	}

	public abstract boolean isRoot();

	public abstract int getParentId();

	public GUID getGuid() {
		return guid;
	}

	public int getObjectId() {
		return objectId;
	}

	public boolean isMyAttribute(LocalizedStringAttribute attribute) {
		// A null row gives false instead of an exception.
		return attribute != null && attribute.getObjectId() == objectId;
	}

	public void addAttribute(LocalizedStringAttribute attribute) {
		// Rows with any other alias are dropped. A second Name row for the same language replaces
		// the first.
		if (NAME.equals(attribute.getAlias())) {
			names.put(attribute.getLanguageCode(), attribute.getValue());
		}
	}

	/**
	 * The name in the locale's language.
	 */
	public String getDisplayName(Locale locale) {
		// Looks up by language only, so Locale.UK and Locale.US both give the en name. A language
		// with no row gives null.
		return names.get(locale.getLanguage());
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setVisibleInNavigation(boolean visibleInNavigation) {
		this.visibleInNavigation = visibleInNavigation;
	}

	public boolean isSpecialOffer() {
		return specialOffer;
	}

	public void setSpecialOffer(boolean specialOffer) {
		this.specialOffer = specialOffer;
	}
}
