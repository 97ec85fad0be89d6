/*
 * Builds PluginServiceLoader instances in two passes. A first loader over basic plugins alone
 * serves only to obtain the FeatureService. A second loader is then built over all enabled basic
 * and regular plugins. The overriding variants also pass resource names and extra modules to that
 * second loader.
 */
package com.epages.plugin;

import com.google.inject.Module;

import java.util.Collection;
import java.util.List;

/**
 * Use this class to create a new dependency injection context.
 */
public final class PluginServiceLoaderFactory {

	private PluginServiceLoaderFactory() { }

	private static FeatureService getFeatureConfiguration() {
        // A fresh bootstrap loader is created on every call, so each injector request loads the
        // basic plugins twice and rescans the plugin folder twice.
        PluginServiceLoader psl = new PluginServiceLoader(
                BasePluginSelector.getModules(BasicPlugin.class));
        return psl.getInstance(FeatureService.class);
    }

	public static PluginServiceLoader getInjector() {
        List<Module> modules = new ApplicationPluginSelector(getFeatureConfiguration()).getModules();
		return new PluginServiceLoader(modules);
	}

	public static PluginServiceLoader getInjectorOverriding(Collection<Module> overridingModule) {
		// An empty collection becomes an empty array, giving the same result as calling with no
		// overriding modules.
		return getInjectorOverriding(overridingModule.toArray(new Module[overridingModule.size()]));
	}

	public static PluginServiceLoader getInjectorOverriding(Module... overridingModule) {
		// No resources are passed, only the overriding modules.
		return getInjectorOverriding(new String[0], overridingModule);
	}

	public static PluginServiceLoader getInjectorOverriding(String resource) {
		return getInjectorOverriding(new String[] { resource }, new Module[0]);
	}

	private static PluginServiceLoader getInjectorOverriding(String[] resources, Module[] overridingModules) {
        List<? extends Module> modules = new ApplicationPluginSelector(getFeatureConfiguration()).getModules();
		return new PluginServiceLoader(modules, resources, overridingModules);
	}
}
