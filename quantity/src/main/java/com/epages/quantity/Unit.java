/*
 * Describes a unit of measurement built through Builder: a guid, an optional abbreviation, and
 * names keyed by language code. A name is looked up by the locale's language, so Locale.GERMANY
 * and Locale.GERMAN both find the "de" name.
 */
package com.epages.quantity;

import com.epages.commons.guid.GUID;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A unit of measurement with its names by language code.
 */
public final class Unit {

    private final GUID guid;
    private final String abbreviation;
    /**
     * This is the builder's own map, not a copy, so units built from one builder share it. It is
     * package-visible because Units adds the names of later rows into it.
     */
    final Map<String, String> names;

    private Unit(Builder builder) {
        guid = builder.guid;
        abbreviation = builder.abbreviation;
        names = builder.names;
    }

    public GUID getGuid() {
        return guid;
    }

    /**
     * The name in the locale's language.
     */
    public String getName(Locale locale) {
        // A language without a name gives null.
        return names.get(locale.getLanguage());
    }

    public static final class Builder {

        private final GUID guid;
        private String abbreviation;
        private final Map<String, String> names = new HashMap<>();

        public Builder(GUID guid) {
            this.guid = guid;
        }

        public Builder withAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
            return this;
        }

        public Builder addName(String languageCode, String name) {
            names.put(languageCode, name);
            return this;
        }

        public Unit build() {
            return new Unit(this);
        }
    }
}
