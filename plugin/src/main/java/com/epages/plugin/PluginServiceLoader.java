package com.epages.plugin;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.util.Modules;

import java.util.ArrayList;
import java.util.List;

/**
 * The dependency injection context built from the selected plugins. Configuration resources are
 * added to the default configurations ahead of the plugins' own, and overriding modules replace
 * the plugins' bindings.
 */
public final class PluginServiceLoader {

	private final Injector injector;

	public PluginServiceLoader(List<? extends Module> modules) {
		this(modules, new String[0], new Module[0]);
	}

	public PluginServiceLoader(List<? extends Module> modules, final String[] resources, Module[] overridingModules) {
		List<Module> all = new ArrayList<>();
		all.add(new AbstractBasicPlugin() {
			@Override
			protected void configure() {
				for (String resource : resources) {
					bindToDefaultConfig(resource);
				}
			}
		});
		all.addAll(modules);
		injector = Guice.createInjector(Modules.override(all).with(overridingModules));
	}

	public <T> T getInstance(Class<T> type) {
		return injector.getInstance(type);
	}

	public Injector getInjector() {
		return injector;
	}

}
