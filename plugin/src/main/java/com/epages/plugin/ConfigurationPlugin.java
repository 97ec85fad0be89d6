package com.epages.plugin;

import com.google.inject.Provides;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Named;
import com.google.inject.name.Names;

import java.util.Set;

import javax.inject.Singleton;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.SystemConfiguration;

/**
 * Binds the FeatureService and the one Configuration: system properties first, then the default
 * configurations that plugins add with bindToDefaultConfig. Declares the sets that plugins fill,
 * so they exist even when empty.
 */
public final class ConfigurationPlugin extends AbstractBasicPlugin {

	@Override
	protected void configure() {
		bind(FeatureService.class).to(FeatureServiceImpl.class);
		Multibinder.newSetBinder(binder(), Configuration.class, Names.named("default"));
		Multibinder.newSetBinder(binder(), new TypeLiteral<Class<?>>() {}, ClassRegistration.class);
		Multibinder.newSetBinder(binder(), new TypeLiteral<Object>() {});
	}

	@Provides
	@Singleton
	Configuration provideConfiguration(@Named("default") Set<Configuration> defaults) {
		CompositeConfiguration config = new CompositeConfiguration();
		config.addConfiguration(new SystemConfiguration());
		for (Configuration defaultConfig : defaults) {
			config.addConfiguration(defaultConfig);
		}
		return config;
	}

}
