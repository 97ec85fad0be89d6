package com.epages.service.api.soap;

import de.epages.ws.common.model.TLocalizedValue;

import java.util.Locale;

/**
 * Picks the value in the locale's language.
 */
class LocalizedValueConverter {

	public String convert(TLocalizedValue[] values, Locale locale) {
		return convert(values, locale, null);
	}

	/**
	 * @return the default value when there is no value in the locale's language
	 */
	public String convert(TLocalizedValue[] values, Locale locale, String defaultValue) {
		if (values != null) {
			for (TLocalizedValue value : values) {
				if (locale.getLanguage().equals(value.getLanguageCode())) {
					return value.getValue();
				}
			}
		}
		return defaultValue;
	}
}
