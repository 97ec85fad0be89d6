/*
 * Stand-in for Amazon's Off-Amazon Payments client library (not served by any registry here).
 */
package com.amazonservices.mws.offamazonpayments;

import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsRequest;

/**
 * A payment service: this stand-in knows no credentials, so it refuses every call the way the
 * service refuses an access key it does not know.
 */
public class OffAmazonPaymentsServiceClient {

	private final OffAmazonPaymentsServiceConfig config;

	public OffAmazonPaymentsServiceClient(OffAmazonPaymentsServiceConfig config) {
		this.config = config;
	}

	public void getOrderReferenceDetails(GetOrderReferenceDetailsRequest request) throws OffAmazonPaymentsServiceException {
		throw new OffAmazonPaymentsServiceException("InvalidAccessKeyId",
				"The access key id " + config.getProperty("accessKeyId") + " is not known.");
	}
}
