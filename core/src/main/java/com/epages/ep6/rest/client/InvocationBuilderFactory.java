/*
 * Builds JAX-RS request builders for a shop's REST interface. The base URI comes from the setting
 * named by the shop id plus ".restUri", the path is appended, and each query parameter is added
 * before the request is started. A single static client, with Jackson and the project's
 * ObjectMapperResolver registered, serves every instance and shop.
 */
package com.epages.ep6.rest.client;

import com.epages.ws.rs.ext.ObjectMapperResolver;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;

import org.apache.commons.configuration.Configuration;
import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Requests to the REST interface of a shop, at the URI of the settings section named by the
 * shop's public id.
 */
public class InvocationBuilderFactory {

	/**
	 * Created once when the class loads and shared by all instances and shops.
	 */
	private static final Client CLIENT = ClientBuilder.newClient().register(JacksonFeature.class).register(ObjectMapperResolver.class);

	private final Configuration config;

	@Inject
	public InvocationBuilderFactory(Configuration config) {
		this.config = config;
	}

	public Invocation.Builder create(String shopId, String path) {
		return create(shopId, path, Collections.<String, Object[]>emptyMap());
	}

	public Invocation.Builder create(String shopId, String path, Map<String, Object[]> queryParams) {
		// For shop "S" and path "carts" the target is the value of S.restUri with /carts appended.
		WebTarget target = CLIENT.target(config.getString(shopId + ".restUri")).path(path);
		for (Map.Entry<String, Object[]> param : queryParams.entrySet()) {
			// WebTarget calls return a new target, so the result must be reassigned; each array
			// element adds one value under the key's name.
			target = target.queryParam(param.getKey(), param.getValue());
		}
		return target.request();
	}
}
