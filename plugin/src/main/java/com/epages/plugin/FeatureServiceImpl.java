/*
 * Decides whether a module class may load by reading "<key>.enabled" booleans from the injected
 * configuration, checking the class's Feature key and then each declared dependency key. Classes
 * without Feature are always enabled. Keys of features found enabled are recorded in a static set
 * that all instances share, and getEnabledFeatureKeys returns a copy of it.
 */
package com.epages.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeatureServiceImpl implements FeatureService {

	private static final Logger log = LoggerFactory.getLogger(AbstractPlugin.class);
	/**
	 * Static and concurrent, so keys recorded by any instance stay visible to all of them; a
	 * duplicate key collapses into one entry.
	 */
	private static final Set<String> enabledFeatureKeys = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private final Configuration config;

    @Inject
    public FeatureServiceImpl(final Configuration config) {
        this.config = config;
    }

    private boolean isEnabled(String featureKey) {
        // For example, key "Payment" reads "Payment.enabled" and counts as enabled when the
        // setting is absent; only "Development" counts as disabled when absent.
        if ("Development".equals(featureKey)) {
            // Development is disabled by default
            return config.getBoolean(featureKey + ".enabled", Boolean.FALSE);
        }

        return config.getBoolean(featureKey + ".enabled", Boolean.TRUE);
    }

	@Override
    public boolean isEnabled(Class<?> clazz) {
        if (isFeatured(clazz)) {

            // The && short-circuits, so dependencies are checked only when the feature itself is
            // on. Dependency keys are checked directly, not their own dependencies. For example,
            // Feature("B", dependencies = {"A"}) with A.enabled=false yields false.
            boolean enabled = isFeatureEnabled(clazz) && isAllDependenciesEnabled(clazz);

            if (enabled) {
                enabledFeatureKeys.add(clazz.getAnnotation(Feature.class).value());
            }

            return enabled;
        }

		return true;
	}

    private boolean isFeatured(Class<?> clazz) {
        return clazz.isAnnotationPresent(Feature.class);
    }

    private boolean isFeatureEnabled(Class<?> clazz) {
        return isEnabled(clazz.getAnnotation(Feature.class).value());
    }

    private boolean isAllDependenciesEnabled(Class<?> clazz) {
        for (String dependency : clazz.getAnnotation(Feature.class).dependencies()) {
            if (!isEnabled(dependency)) {
                log.warn("cannot enable {}, dependency {} is disabled",
                        clazz.getAnnotation(Feature.class).value(), dependency);
                return false;
            }
        }
        return true;
    }

    @Override
    public List<String> getEnabledFeatureKeys() {
        // Returns a copy so callers cannot change the shared set; the order of the keys is
        // unspecified.
        return new ArrayList<>(enabledFeatureKeys);
    }

}
