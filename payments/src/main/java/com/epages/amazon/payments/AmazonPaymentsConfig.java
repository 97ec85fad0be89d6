/*
 * Contract for the application-wide settings used to set up payment service clients.
 */
package com.epages.amazon.payments;

public interface AmazonPaymentsConfig {
	String getApplicationName();
	String getApplicationVersion();
	String getSignatureVersion();
	String getSignatureMethod();
	boolean isSynchronizationCheckEnabled();
}
