/*
 * Builds the properties shared by all payment clients from the application config once, at
 * construction, and returns that same Properties instance from every get.
 */
package com.epages.amazon.payments;

import java.util.Properties;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Provider;

@Immutable
final class OffAmazonPaymentCommonConfigPropertiesProvider implements Provider<Properties> {

	private final Properties properties = new Properties();

	@Inject
	public OffAmazonPaymentCommonConfigPropertiesProvider(AmazonPaymentsConfig config) {
		// Properties rejects null values, so if any of these four settings is missing from the
		// config, construction throws.
		properties.setProperty("applicationName", config.getApplicationName());
		properties.setProperty("applicationVersion", config.getApplicationVersion());
		properties.setProperty("signatureMethod", config.getSignatureMethod());
		properties.setProperty("signatureVersion", config.getSignatureVersion());	
	}

	@Override
	public Properties get() {
		return properties;
	}

}
