package com.epages.server;

import com.epages.plugin.PluginServiceLoader;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;

import org.glassfish.grizzly.http.server.HttpServer;

/**
 * Starts the API the way Main does, on a free loopback port.
 */
public final class TestServer implements AutoCloseable {

	private final HttpServer server;
	private final URI uri;

	public TestServer(PluginServiceLoader loader) throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			uri = URI.create("http://127.0.0.1:" + socket.getLocalPort() + "/");
		}
		server = Main.start(loader, uri);
	}

	public WebTarget target(String path) {
		return ClientBuilder.newClient().target(uri).path(path);
	}

	@Override
	public void close() {
		server.shutdownNow();
	}
}
