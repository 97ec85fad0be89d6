package com.epages.plugin;

import java.util.List;

public interface FeatureService {

	/**
	 * Returns true for classes without a Feature annotation.
	 */
	boolean isEnabled(Class<?> clazz);

    /**
     * @return a list containing the values of enabled {@link Feature} annotations
     */
	List<String> getEnabledFeatureKeys();
}
