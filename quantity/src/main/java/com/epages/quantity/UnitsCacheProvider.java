/*
 * Builds the Guava cache that holds each store's Units, with an expiry read from the configuration
 * whenever a cache is provided.
 */
package com.epages.quantity;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.configuration.Configuration;

/**
 * The cache of units by store; entries expire after the minutes of the settings.
 */
final class UnitsCacheProvider implements Provider<Cache<String, Units>> {

    private final Configuration config;

    @Inject
    public UnitsCacheProvider(Configuration config) {
        this.config = config;
    }

    @Override
    public Cache<String, Units> get() {
        // There is no default, so a missing Quantity.unitsCacheExpireMinutes makes getLong throw.
        // A value of 30 drops an entry thirty minutes after it was written.
        return CacheBuilder.newBuilder()
                .expireAfterWrite(config.getLong("Quantity.unitsCacheExpireMinutes"), TimeUnit.MINUTES)
                .build();
    }
}
