/*
 * Checks how FeatureServiceImpl decides from configuration whether a class is enabled. A feature
 * is on unless its "<name>.enabled" key says false. A class without @Feature stays on whatever is
 * set. A feature that depends on Development stays off until Development.enabled is true. The last
 * test runs the real plugin selection, with system properties set, to see the Payments plugin
 * dropped and kept.
 */
package com.epages.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.MapConfiguration;
import org.junit.Test;

public class FeatureServiceImplTest {

	@Feature("Shop")
	static class ShopFeature {
	}

	@Feature(value = "Payments", dependencies = "Development")
	static class PaymentsFeature {
	}

	static class PlainModule {
	}

	/**
	 * Arguments are read in pairs as key and value, so ("Shop.enabled", "false") puts one entry
	 * into the map configuration.
	 */
	private static FeatureService service(String... keyValues) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return new FeatureServiceImpl(new MapConfiguration(map));
	}

	@Test
	public void featureIsEnabledUnlessDisabled() {
		assertTrue(service().isEnabled(ShopFeature.class));
		assertFalse(service("Shop.enabled", "false").isEnabled(ShopFeature.class));
		// The Shop key has no effect on a class that carries no @Feature.
		assertTrue(service("Shop.enabled", "false").isEnabled(PlainModule.class));
	}

	@Test
	public void developmentIsOffUnlessSetAndDisabledDependencyDropsFeature() {
		assertFalse(service().isEnabled(PaymentsFeature.class));
		assertFalse(service("Development.enabled", "false").isEnabled(PaymentsFeature.class));
		assertTrue(service("Development.enabled", "true").isEnabled(PaymentsFeature.class));
		// Even with its dependency on, a feature that is itself disabled is dropped.
		assertFalse(service("Development.enabled", "true", "Payments.enabled", "false").isEnabled(PaymentsFeature.class));
	}

	@Test
	public void selectionDropsDisabledPlugins() {
		// The property is set before countSelected asks for the feature service. With Development
		// off only Plain is counted; with it on, Payments is counted as well.
		System.setProperty("Development.enabled", "false");
		try {
			assertEquals(1, countSelected());
			System.setProperty("Development.enabled", "true");
			assertEquals(2, countSelected());
		} finally {
			System.clearProperty("Development.enabled");
		}
	}

	/**
	 * Counts only the two test plugins among the selected modules, so other plugins on the class
	 * path do not change the expected numbers.
	 */
	private static int countSelected() {
		int count = 0;
		FeatureService featureService = PluginServiceLoaderFactory.getInjector().getInstance(FeatureService.class);
		for (Object module : new ApplicationPluginSelector(featureService).getModules()) {
			if (module instanceof TestPlugins.Payments || module instanceof TestPlugins.Plain) {
				count++;
			}
		}
		return count;
	}
}
