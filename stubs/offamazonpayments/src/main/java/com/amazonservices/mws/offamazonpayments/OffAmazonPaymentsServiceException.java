/*
 * Stand-in for Amazon's Off-Amazon Payments client library (not served by any registry here).
 */
package com.amazonservices.mws.offamazonpayments;

public class OffAmazonPaymentsServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public OffAmazonPaymentsServiceException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
