/*
 * Immutable holder for one request's region, environment and account credentials, which the client
 * config builder lays over the common properties.
 */
package com.epages.amazon.payments;

import static com.google.common.base.Preconditions.checkNotNull;

import com.amazonservices.mws.offamazonpayments.Environment;
import com.amazonservices.mws.offamazonpayments.Region;

import javax.annotation.concurrent.Immutable;

@Immutable
final class AmazonPaymentsRequestConfigProperties {
	
	private final Region region;
	private final Environment environment;
	private final String merchantId;
	private final String accessKeyId;
	/**
	 * The secret is kept as plain text and passed unchanged into the client properties.
	 */
	private final String accessKeySecret;
	
	/**
	 * Throws a NullPointerException for any null argument, so every getter returns a non-null
	 * value.
	 */
	public AmazonPaymentsRequestConfigProperties(Region region,
			Environment environment, String merchantId, String accessKeyId, String accessKeySecret) {
		this.region = checkNotNull(region);
		this.environment = checkNotNull(environment);
		this.merchantId = checkNotNull(merchantId);
		this.accessKeyId = checkNotNull(accessKeyId);
		this.accessKeySecret = checkNotNull(accessKeySecret);
	}
	
	public Region getRegion() {
		return region;
	}
	
	public Environment getEnvironment() {
		return environment;
	}
	
	public String getMerchantId() {
		return merchantId;
	}

	public String getAccessKeyId() {
		return accessKeyId;
	}
	
	public String getAccessKeySecret() {
		return accessKeySecret;
	}

}
