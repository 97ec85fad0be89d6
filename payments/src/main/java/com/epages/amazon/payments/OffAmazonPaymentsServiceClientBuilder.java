/*
 * Creates one payment service client per request by handing the request properties to the shared
 * config builder and then building from it; setConfigProperties must come before build, and both
 * calls go through the same builder field.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceClient;

import javax.inject.Inject;

public class OffAmazonPaymentsServiceClientBuilder {
	
	private final OffAmazonPaymentsServiceConfigBuilder configBuilder;

	@Inject
	public OffAmazonPaymentsServiceClientBuilder(OffAmazonPaymentsServiceConfigBuilder configBuilder) {
		this.configBuilder = configBuilder;
	}

	public OffAmazonPaymentsServiceClient create(AmazonPaymentsRequestConfigProperties configProperties) {
		configBuilder.setConfigProperties(configProperties);
		return new OffAmazonPaymentsServiceClient(configBuilder.build());
	}

}
