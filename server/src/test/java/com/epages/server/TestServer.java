/*
 * Test harness that runs the real API through Main.start on a free loopback port. Once per JVM it
 * also starts the shop system server and publishes that server's URL in the ShopSystem.url system
 * property. Api wraps both as a JUnit rule: before starts the shop system first, then builds the
 * API server from the plugin injector, and after shuts the API server down. target gives a client
 * target below the server's base URI.
 */
package com.epages.server;

import com.epages.plugin.PluginServiceLoader;
import com.epages.plugin.PluginServiceLoaderFactory;
import com.epages.stubs.shopsystem.ShopSystemServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.glassfish.grizzly.http.server.HttpServer;
import org.junit.rules.ExternalResource;

/**
 * Starts the API the way Main does, on a free loopback port, with the shop system stand-in that
 * the settings point at.
 */
public final class TestServer implements AutoCloseable {

	/**
	 * Shared by all TestServer users in the JVM; set once and never stopped here.
	 */
	private static com.sun.net.httpserver.HttpServer shopSystem;

	/**
	 * The API of the plugins found, with the shop system stand-in, for the tests of a class.
	 */
	public static final class Api extends ExternalResource {

		private TestServer server;

		@Override
		protected void before() throws IOException {
			// Runs first so that ShopSystem.url is already set when the injector and the API
			// server are created.
			startShopSystem();
			server = new TestServer(PluginServiceLoaderFactory.getInjector());
		}

		@Override
		protected void after() {
			server.close();
		}

		public WebTarget target(String path) {
			return server.target(path);
		}
	}

	public static JsonNode json(Response response) throws IOException {
		return new ObjectMapper().readTree(response.readEntity(String.class));
	}

	private final HttpServer server;
	private final URI uri;

	public TestServer(PluginServiceLoader loader) throws IOException {
		// freePort lets the OS pick a port by binding port 0 and closes that socket; Main.start
		// then binds the API to that port.
		uri = URI.create("http://127.0.0.1:" + freePort() + "/");
		server = Main.start(loader, uri);
	}

	/**
	 * Being synchronized with a null check, repeat calls from other test classes reuse the first
	 * server and leave the property unchanged.
	 */
	public static synchronized void startShopSystem() throws IOException {
		if (shopSystem == null) {
			int port = freePort();
			shopSystem = ShopSystemServer.start(port);
			System.setProperty("ShopSystem.url", "http://127.0.0.1:" + port);
		}
	}

	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	public WebTarget target(String path) {
		return ClientBuilder.newClient().target(uri).path(path);
	}

	@Override
	public void close() {
		// Stops the API server at once, without waiting for open requests.
		server.shutdownNow();
	}
}
