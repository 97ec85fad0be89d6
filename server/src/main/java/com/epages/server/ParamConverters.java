/*
 * Gives Jersey a converter for Locale and Currency parameters and returns none for any other type,
 * which leaves those types to Jersey's own handling.
 */
package com.epages.server;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Currency;
import java.util.Locale;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;
import javax.ws.rs.ext.Provider;

import org.apache.commons.lang.LocaleUtils;

/**
 * Reads query parameters of type Locale (de_DE) and Currency (EUR).
 */
@Provider
public final class ParamConverters implements ParamConverterProvider {

	@SuppressWarnings("unchecked")
	@Override
	public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
		if (rawType == Locale.class) {
			return (ParamConverter<T>) new ParamConverter<Locale>() {
				@Override
				public Locale fromString(String value) {
					// Accepts forms such as de or de_DE and throws IllegalArgumentException for
					// others, which ExceptionMappers answers with 400.
					return LocaleUtils.toLocale(value);
				}

				@Override
				public String toString(Locale value) {
					return value.toString();
				}
			};
		}
		if (rawType == Currency.class) {
			return (ParamConverter<T>) new ParamConverter<Currency>() {
				@Override
				public Currency fromString(String value) {
					// Null passes through, so a missing parameter stays null. An unknown code such
					// as XYZ makes getInstance throw IllegalArgumentException, answered with 400.
					return value == null ? null : Currency.getInstance(value);
				}

				@Override
				public String toString(Currency value) {
					return value.getCurrencyCode();
				}
			};
		}
		return null;
	}
}
