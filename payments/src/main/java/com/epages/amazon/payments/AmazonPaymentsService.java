/*
 * Contract for testing merchant credentials against the Amazon Payments API.
 */
package com.epages.amazon.payments;

public interface AmazonPaymentsService {

	CheckResult check(AmazonPaymentsRequestConfigProperties requestProperties);

}
