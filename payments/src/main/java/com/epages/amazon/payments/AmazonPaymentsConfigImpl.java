/*
 * Reads the Amazon Payments settings from an injected Commons Configuration, with each getter
 * looking up one fixed key on every call, so values visible through that Configuration show up on
 * the next call.
 */
package com.epages.amazon.payments;

import javax.inject.Inject;

import org.apache.commons.configuration.Configuration;

final class AmazonPaymentsConfigImpl implements AmazonPaymentsConfig {

	private static final String AMAZONPAYMENTS_APPLICATIONNAME = "AmazonPayments.applicationName";

	private static final String AMAZONPAYMENTS_APPLICATIONVERSION = "AmazonPayments.applicationVersion";

	private static final String AMAZONPAYMENTS_SIGNATUREVERSION = "AmazonPayments.signatureVersion";

	private static final String AMAZONPAYMENTS_SIGNATUREMETHOD = "AmazonPayments.signatureMethod";
	
	/**
	 * Read with getBoolean and no default, so a missing key makes the call fail rather than return
	 * false.
	 */
	private static final String AMAZONPAYMENTS_SYNCHRONIZATION_CHECK_ENABLED = "AmazonPayments.synchronizationCheckEnabled";

	private final Configuration config;

	@Inject
	public AmazonPaymentsConfigImpl(Configuration config) {
		this.config = config;
	}

	@Override
	public String getApplicationName() {
		// getString without a default yields null when the key is absent; the common-properties
		// provider then fails when it stores that null.
		return config.getString(AMAZONPAYMENTS_APPLICATIONNAME);
	}

	@Override
	public String getApplicationVersion() {
		return config.getString(AMAZONPAYMENTS_APPLICATIONVERSION);
	}

	@Override
	public String getSignatureVersion() {
		return config.getString(AMAZONPAYMENTS_SIGNATUREVERSION);
	}

	@Override
	public String getSignatureMethod() {
		return config.getString(AMAZONPAYMENTS_SIGNATUREMETHOD);
	}
	
	@Override
	public boolean isSynchronizationCheckEnabled() {
		return config.getBoolean(AMAZONPAYMENTS_SYNCHRONIZATION_CHECK_ENABLED);
	}

}
