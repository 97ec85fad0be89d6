/*
 * Stand-in for Amazon's Off-Amazon Payments client library (not served by any registry here).
 */
package com.amazonservices.mws.offamazonpayments;

public enum Environment {
	SANDBOX, LIVE
}
