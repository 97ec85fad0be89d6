/*
 * Wires the Amazon Payments feature into dependency injection: it loads the default config file,
 * binds the config and service interfaces to their implementations, exposes the shared client
 * properties under the name "commons" and registers the REST resource.
 */
package com.epages.amazon.payments;

import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.google.inject.name.Names;

import java.util.Properties;

@Feature(value = "AmazonPayments", dependencies = "Development")
public final class AmazonPaymentsPlugin extends AbstractPlugin {

	@SuppressWarnings("unchecked")
	@Override
	protected void configure() {
		bindToDefaultConfig("conf/amazon-payments.conf");
		bind(AmazonPaymentsConfig.class).to(AmazonPaymentsConfigImpl.class);
		bind(AmazonPaymentsService.class).to(AmazonPaymentsServiceImpl.class);
		bind(Properties.class).annotatedWith(Names.named("commons")).toProvider(OffAmazonPaymentCommonConfigPropertiesProvider.class);
		bindToJaxRs(AmazonPaymentsResource.class);
	}

}
