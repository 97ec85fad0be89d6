/*
 * Stand-in for Amazon's Off-Amazon Payments client library (not served by any registry here).
 */
package com.amazonservices.mws.offamazonpayments.model;

public class GetOrderReferenceDetailsRequest {

	private String amazonOrderReferenceId;
	private String sellerId;

	public void setAmazonOrderReferenceId(String amazonOrderReferenceId) {
		this.amazonOrderReferenceId = amazonOrderReferenceId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
}
