/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.ws.WebServiceException;

/**
 * Calls an operation of a web service: POST {url}{service}/{operation} with the arguments as a
 * JSON array, the answer as JSON. A transport failure or a fault of the server reaches the caller
 * as WebServiceException.
 */
public abstract class ShopWebServiceClient {

	public static final ObjectMapper MAPPER = new ObjectMapper()
			.setVisibility(PropertyAccessor.ALL, Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private final WebServiceConfiguration config;
	private final String service;

	protected ShopWebServiceClient(WebServiceConfiguration config, String service) {
		this.config = config;
		this.service = service;
	}

	protected <T> T call(String operation, Class<T> answerType, Object... arguments) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(config.getUrl() + service + "/" + operation).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("X-App-Key", config.getAppKey());
			try (OutputStream out = connection.getOutputStream()) {
				MAPPER.writeValue(out, arguments);
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				try (InputStream error = connection.getErrorStream()) {
					throw new WebServiceException(MAPPER.readTree(error).path("message").asText());
				}
			}
			try (InputStream in = connection.getInputStream()) {
				return MAPPER.readValue(in, answerType);
			}
		} catch (IOException e) {
			throw new WebServiceException(e);
		}
	}
}
