/*
 * Guice bindings for web service access: the configuration service under a name, and one shared
 * factory.
 */
package com.epages.ep6.ws.config;

import com.epages.plugin.AbstractPlugin;
import com.google.inject.name.Names;

import de.epages.ws.ShopWebServiceFactory;

import javax.inject.Singleton;

public final class WebServicePlugin extends AbstractPlugin {

	@Override
	protected void configure() {
		// Injection points asking for the name "withAppKey" get a WebServiceConfigurationService;
		// it has no scope, so each gets a new one.
		bind(WebServiceConfigurationService.class).annotatedWith(Names.named("withAppKey")).to(WebServiceConfigurationService.class);
		bind(ShopWebServiceFactory.class).in(Singleton.class);
	}
}
