/*
 * Turns a classpath resource name, fixed at construction, into an INI-backed Configuration. get()
 * hands the stored name to loadConfiguration, which resolves it on the calling thread's context
 * class loader and turns parse failures into an unchecked exception.
 */
package com.epages.plugin;

import com.google.inject.Provider;

import java.net.URL;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.ConfigurationRuntimeException;
import org.apache.commons.configuration.HierarchicalINIConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads an INI file from the context class loader each time get() is called.
 */
public final class EPJConfigProvider implements Provider<Configuration> {

	private static final Logger log = LoggerFactory.getLogger(EPJConfigProvider.class);
	private final String filePath;

	public EPJConfigProvider(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Throws ConfigurationRuntimeException when the file is missing or cannot be parsed.
	 */
	private Configuration loadConfiguration(final String name) {
		// Looked up at call time, so the loader set on the thread that calls get() decides which
		// resource is found.
		final URL resource = Thread.currentThread().getContextClassLoader().getResource(name);
		try {
			final HierarchicalINIConfiguration configuration = new HierarchicalINIConfiguration(resource);
			log.info("loaded configuration file {}", resource.getFile());
			return configuration;
		} catch (final ConfigurationException e) {
			// Wrapped because Provider.get() cannot declare checked exceptions.
			throw new ConfigurationRuntimeException("cannot load configuration file " + name, e);
		}
	}

	@Override
	public Configuration get() {
		return loadConfiguration(filePath);
	}

}
