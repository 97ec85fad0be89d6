/*
 * Finds the first attribute with the given name and lets LocalizedValueConverter pick its value in
 * the locale's language.
 */
package com.epages.service.api.soap;

import de.epages.ws.common.model.TAttribute;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Picks the value of the named localized attribute in the locale's language.
 */
class LocalizedAttributeConverter {

	private final LocalizedValueConverter localizedValueConverter;

	@Inject
	public LocalizedAttributeConverter(LocalizedValueConverter localizedValueConverter) {
		this.localizedValueConverter = localizedValueConverter;
	}

	/**
	 * Returns null both when no attribute has the name and when the first one with it has no value
	 * in that language. Later attributes with the same name are never looked at.
	 */
	public String convert(TAttribute[] attributes, String name, Locale locale) {
		for (TAttribute attribute : attributes) {
			if (name.equals(attribute.getName())) {
				return localizedValueConverter.convert(attribute.getLocalizedValues(), locale);
			}
		}
		return null;
	}
}
