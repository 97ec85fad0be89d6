/*
 * Starts the HTTP API. main builds the plugins' injector, reads Server.host and Server.port from
 * its configuration, and keeps serving on them while the main thread waits. start fills a Jersey
 * ResourceConfig from the injector's sets and adds the shared parameter converters, JSON mapper
 * resolver and exception mappers. A Feature then bridges Jersey's HK2 locator to the same Guice
 * injector, and Grizzly creates the server.
 */
package com.epages.server;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.PluginServiceLoader;
import com.epages.plugin.PluginServiceLoaderFactory;
import com.epages.ws.rs.ext.ObjectMapperResolver;
import com.google.inject.Injector;

import java.net.URI;

import javax.ws.rs.core.Feature;
import javax.ws.rs.core.FeatureContext;
import javax.ws.rs.core.UriBuilder;

import org.apache.commons.configuration.Configuration;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.jersey.InjectionManagerProvider;
import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.ServerProperties;
import org.jvnet.hk2.guice.bridge.api.GuiceBridge;
import org.jvnet.hk2.guice.bridge.api.GuiceIntoHK2Bridge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the API: the plugins' injector, served by Jersey on Grizzly at the host and port of the
 * settings.
 */
public final class Main {

	private static final Logger log = LoggerFactory.getLogger(Main.class);

	private Main() {
	}

	public static void main(String[] args) throws InterruptedException {
		PluginServiceLoader loader = PluginServiceLoaderFactory.getInjector();
		Configuration config = loader.getInstance(Configuration.class);
		URI uri = UriBuilder.fromUri("http://localhost/")
				.host(config.getString("Server.host"))
				.port(config.getInt("Server.port"))
				.build();
		start(loader, uri);
		log.info("serving on {}", uri);
		// A thread joining itself waits forever, which keeps main alive while Grizzly's threads
		// serve requests.
		Thread.currentThread().join();
	}

	/**
	 * Serves every JAX-RS class and HK2 binder that the plugins registered; resources get their
	 * constructor arguments from the plugins' injector.
	 */
	public static HttpServer start(PluginServiceLoader loader, URI uri) {
		final Injector injector = loader.getInjector();
		ResourceConfig resourceConfig = new ResourceConfig();
		for (Class<?> resource : injector.getInstance(AbstractPlugin.JAX_RS_RESOURCE_CLASSES_KEY)) {
			resourceConfig.register(resource);
		}
		for (Object binder : injector.getInstance(AbstractPlugin.HK2_BINDERS_KEY)) {
			resourceConfig.register(binder);
		}
		resourceConfig.register(ParamConverters.class);
		resourceConfig.register(ObjectMapperResolver.class);
		resourceConfig.register(ExceptionMappers.EmptyResult.class);
		resourceConfig.register(ExceptionMappers.NoSuchElement.class);
		resourceConfig.register(ExceptionMappers.IllegalArgument.class);
		// Bean validation failures carry their messages in the response instead of a bare status.
		resourceConfig.property(ServerProperties.BV_SEND_ERROR_IN_RESPONSE, true);
		// Runs when Jersey configures its HK2 locator, the first point at which the locator
		// exists. Bridging there lets HK2 resolve anything it lacks from the plugins' injector.
		resourceConfig.register(new Feature() {
			@Override
			public boolean configure(FeatureContext context) {
				ServiceLocator locator = InjectionManagerProvider.getInjectionManager(context).getInstance(ServiceLocator.class);
				GuiceBridge.getGuiceBridge().initializeGuiceBridge(locator);
				locator.getService(GuiceIntoHK2Bridge.class).bridgeGuiceInjector(injector);
				return true;
			}
		});
		// The returned server is already started, and the caller is the one to stop it.
		return GrizzlyHttpServerFactory.createHttpServer(uri, resourceConfig);
	}
}
