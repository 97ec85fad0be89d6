package com.epages.plugin;

/**
 * Plugins registered for the tests in src/test/resources/META-INF/services.
 */
public final class TestPlugins {

	@Feature(value = "Payments", dependencies = "Development")
	public static final class Payments extends AbstractPlugin {
		@Override
		protected void configure() {
		}
	}

	public static final class Plain extends AbstractPlugin {
		@Override
		protected void configure() {
		}
	}

	/**
	 * Registered only by the jar that PluginJarFinderTest puts into the plugin folder.
	 */
	public static final class FromJar extends AbstractPlugin {
		@Override
		protected void configure() {
		}
	}
}
