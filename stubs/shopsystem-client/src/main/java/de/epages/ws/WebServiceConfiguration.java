/*
 * Stand-in for the shop system's web service client library: its clients call the shop system
 * stand-in (stubs/shopsystem) over HTTP.
 */
package de.epages.ws;

/**
 * Where a shop's web services are and the application key they are called with.
 */
public class WebServiceConfiguration {

	private final String url;
	private final String appKey;

	public WebServiceConfiguration(String url, String appKey) {
		this.url = url;
		this.appKey = appKey;
	}

	public String getUrl() {
		return url;
	}

	public String getAppKey() {
		return appKey;
	}
}
