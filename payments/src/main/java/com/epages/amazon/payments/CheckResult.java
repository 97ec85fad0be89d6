/*
 * Wraps the outcome of a credential check as one of three statuses derived from the error code of
 * the probe request.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;

public class CheckResult {

	public enum CheckStatus {
		OK, UNKNOWN_MERCHANT_ID, UNAUTHORIZED_DEVELOPER;
		
		private static final String INVALID_PARAMETER_VALUE = "InvalidParameterValue";

		private static final String INVALID_ORDER_REFERENCE_ID = "InvalidOrderReferenceId";
		
		/**
		 * Calling equals on the constant tolerates a null code. InvalidOrderReferenceId means the
		 * account was accepted and only the order was missing, so it maps to OK; any unrecognised
		 * code becomes UNAUTHORIZED_DEVELOPER.
		 */
		public static CheckStatus getStatus(OffAmazonPaymentsServiceException e) {
			if (INVALID_ORDER_REFERENCE_ID.equals(e.getErrorCode())) {
				return OK;
			} else if (INVALID_PARAMETER_VALUE.equals(e.getErrorCode())) {
				return UNKNOWN_MERCHANT_ID;
			} else {
				return UNAUTHORIZED_DEVELOPER;
			}
		}
		
	}
	
	private final CheckStatus status;
	
	public CheckResult(CheckStatus status) {
		this.status = status;
	}
	
	public CheckStatus getStatus() {
		return status;
	}
	
}
