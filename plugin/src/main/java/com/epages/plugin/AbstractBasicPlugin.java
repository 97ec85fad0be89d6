package com.epages.plugin;

import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;

import org.apache.commons.configuration.Configuration;

/**
 * Extend AbstractBasicPlugin if your plugin should be initialized earliest to
 * make all the basic facilities available extend AbstractPlugin for all
 * following (especially jax-rs) modules.
 */
public abstract class AbstractBasicPlugin extends AbstractModule implements BasicPlugin {

	/* TODO: maybe we dont want such a type default type config */
	private final void bindToDefaultConfig(Provider<? extends Configuration> configProvider) {
        // Uses the same Names.named("default") set as AbstractPlugin, so basic and later plugins
        // add to one shared set of default configurations.
        final Multibinder<Configuration> configBinder = Multibinder.newSetBinder(binder(), Configuration.class, Names.named("default"));
        configBinder.addBinding().toProvider(configProvider);
	}

	/**
	 * The file is looked up on the context class loader when the set is provided, not here.
	 */
	protected void bindToDefaultConfig(final String filePath) {
		bindToDefaultConfig(new EPJConfigProvider(filePath));
	}

}
