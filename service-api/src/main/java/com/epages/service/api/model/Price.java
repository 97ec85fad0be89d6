/*
 * Represents a monetary amount with currency, tax type and locale, serialized through JAXB
 * property accessors. It offers a builder that accepts typed or string inputs, and it formats the
 * amount as currency lazily, caching the result.
 */
package com.epages.service.api.model;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.LocaleUtils;

/**
 * Binding goes through getters and setters, so the annotations sit on accessor methods rather than
 * on fields.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class Price {
    private BigDecimal amount;

    private TaxType taxType;

    private Currency currency;

    private Locale locale;

    private String formatted;

    public static final Builder create() {
        return new Builder();
    }

    /**
     * Copies amount, currency, tax type and locale, but not the cached formatted text. Because
     * getLocale falls back to the default locale, a source with no locale yields a copy fixed to
     * that default.
     */
    public static Builder create(Price price) {
        return new Builder().setCurrency(price.getCurrency())
                .setLocale(price.getLocale())
                .setAmount(price.getAmount())
                .setTaxModel(price.getTaxType());}

    /**
     * Collects values and sets them on a new Price in build. The formatted text is never set by
     * the builder, so it is computed on first use.
     */
    public static final class Builder {
        private BigDecimal amount;
        private TaxType taxType;
        private Currency currency;
        private Locale locale;

        private Builder() {
        }

        /**
         * Goes through the float's decimal string, so 0.1f becomes BigDecimal 0.1 rather than the
         * float's exact binary value. A null amount throws NullPointerException.
         */
        public Builder setAmount(Float amount) {
            return setAmount(new BigDecimal(amount.toString()));
        }

        public Builder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Upper-cases the name before lookup, so "gross" maps to GROSS. A name outside GROSS, NET
         * and NONE throws IllegalArgumentException.
         */
        public Builder setTaxModel(String taxModel) {
            return setTaxModel(TaxType.valueOf(taxModel.toUpperCase()));
        }

        public Builder setTaxModel(TaxType taxType) {
            this.taxType = taxType;
            return this;
        }

        /**
         * Expects an ISO 4217 code such as "EUR". Currency.getInstance rejects unknown codes with
         * IllegalArgumentException.
         */
        public Builder setCurrency(String currencyId) {
            return setCurrency(Currency.getInstance(currencyId));
        }

        public Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Parses a string such as "de_DE" with LocaleUtils.toLocale, which throws
         * IllegalArgumentException on a malformed value.
         */
        public Builder setLocale(String lang_country) {
            this.locale = LocaleUtils.toLocale(lang_country);
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Price build() {
            Price p = new Price();
            p.setAmount(amount);
            p.setTaxType(taxType);
            p.setCurrency(currency);
            p.setLocale(locale);
            return p;
        }
    }

    @XmlElement(required = true, nillable = false)
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Uses the same string-based conversion as Builder.setAmount(Float).
     */
    public void setAmount(Float amount) {
        this.amount = new BigDecimal(amount.toString());
    }

    @XmlElement
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public TaxType getTaxType() {
        return taxType;
    }

    public void setTaxType(TaxType taxType) {
        this.taxType = taxType;
    }

    @XmlElement(required = true, nillable = false)
    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Excluded from XML. Returns the JVM default locale when none is set, so formatting always has
     * a locale.
     */
    @XmlTransient
    public Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Computed once from the locale, currency and amount, then cached. Changing amount, currency
     * or locale afterwards does not update it unless setFormatted(null) clears the cache. For
     * example, 12.50 EUR in a German locale formats as a euro amount with a decimal comma.
     */
    public String getFormatted() {
        if (formatted == null) {
            NumberFormat format = NumberFormat.getCurrencyInstance(getLocale());
            format.setCurrency(currency);
            formatted = format.format(amount);
        }
        return formatted;
    }

    public void setFormatted(String formattedPrice) {
        formatted = formattedPrice;
    }

}
