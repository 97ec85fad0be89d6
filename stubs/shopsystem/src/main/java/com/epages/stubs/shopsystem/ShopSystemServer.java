/*
 * Stand-in for the shop system server: it answers the web service and REST calls of the parts for
 * the demo shop of demoshop.json, on loopback.
 */
package com.epages.stubs.shopsystem;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Web services: POST /ws/{service}/{operation} with the arguments as a JSON array; a fault is
 * answered with status 500. REST: GET /rs/shops/{shopId}/{resource}; answers 404 for what the shop
 * does not hold.
 */
public final class ShopSystemServer {

	static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * An answer with a status other than 200.
	 */
	static final class Status extends RuntimeException {

		private static final long serialVersionUID = 1L;

		final int code;

		Status(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	private ShopSystemServer() {
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		start(port);
		System.out.println("shop system stand-in serving on http://127.0.0.1:" + port + "/");
	}

	public static HttpServer start(int port) throws IOException {
		DemoShop shop = new DemoShop();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ws/", exchange -> answer(exchange, () -> {
			String[] path = exchange.getRequestURI().getPath().substring("/ws/".length()).split("/");
			return shop.call(path[0], path[1], MAPPER.readTree(exchange.getRequestBody()), "http://" + exchange.getRequestHeaders().getFirst("Host"));
		}));
		server.createContext("/rs/shops/", exchange -> answer(exchange, () -> {
			String[] path = exchange.getRequestURI().getRawPath().substring("/rs/shops/".length()).split("/", 2);
			shop.check(path[0]);
			return shop.rest(path.length > 1 ? path[1] : "", query(exchange), "http://" + exchange.getRequestHeaders().getFirst("Host"));
		}));
		server.start();
		return server;
	}

	interface Answer {
		Object get() throws IOException;
	}

	private static void answer(HttpExchange exchange, Answer answer) throws IOException {
		int status = 200;
		Object body;
		try {
			body = answer.get();
		} catch (Status e) {
			status = e.code;
			body = Map.of("message", e.getMessage());
		}
		byte[] bytes = MAPPER.writeValueAsBytes(body);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String param : query.split("&")) {
				String[] pair = param.split("=", 2);
				params.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}
}
