/*
 * Combines the shared common properties with one request's credentials into a client
 * configuration. setConfigProperties must be called before build, which otherwise fails on the
 * null field.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceConfig;

import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Named;

final class OffAmazonPaymentsServiceConfigBuilder {
	
	private final Properties commonProperties;
	private AmazonPaymentsRequestConfigProperties configProperties;

	@Inject
	public OffAmazonPaymentsServiceConfigBuilder(@Named("commons") Properties commonProperties) {
		this.commonProperties = commonProperties;
	}
	
	public void setConfigProperties(AmazonPaymentsRequestConfigProperties configProperties) {
		this.configProperties = configProperties;
	}

	public OffAmazonPaymentsServiceConfig build() {
		// Passing commonProperties as defaults makes lookups fall back to them, while the
		// per-request values are set on a new layer that leaves the shared instance untouched.
		Properties props = new Properties(commonProperties);
		props.setProperty("region", configProperties.getRegion().toString());
		props.setProperty("environment", configProperties.getEnvironment().toString());
		props.setProperty("sellerId", configProperties.getMerchantId());
		props.setProperty("accessKeyId", configProperties.getAccessKeyId());
		props.setProperty("secretAccessKey", configProperties.getAccessKeySecret());
		return new OffAmazonPaymentsServiceConfig(props);
	}

}
