/*
 * Stand-in for Amazon's Off-Amazon Payments client library (not served by any registry here).
 */
package com.amazonservices.mws.offamazonpayments;

import java.util.Properties;

public class OffAmazonPaymentsServiceConfig {

	private final Properties properties;

	public OffAmazonPaymentsServiceConfig(Properties properties) {
		this.properties = properties;
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
