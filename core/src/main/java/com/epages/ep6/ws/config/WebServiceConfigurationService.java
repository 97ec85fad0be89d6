package com.epages.ep6.ws.config;

import de.epages.ws.WebServiceConfiguration;

import javax.inject.Inject;

import org.apache.commons.configuration.Configuration;

/**
 * The web service endpoint of a shop and the application key to call it with, from the settings
 * section named by the shop's public id.
 */
public class WebServiceConfigurationService {

	private final Configuration config;

	@Inject
	public WebServiceConfigurationService(Configuration config) {
		this.config = config;
	}

	public WebServiceConfiguration get(String shopId) {
		return new WebServiceConfiguration(config.getString(shopId + ".webServiceUrl"), config.getString(shopId + ".webServiceAppKey"));
	}
}
