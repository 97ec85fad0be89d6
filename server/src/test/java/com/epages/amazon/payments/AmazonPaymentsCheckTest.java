/*
 * Runs the Amazon Payments credential check against a test server. The check is a POST to
 * payments/amazon/check with region, environment, merchant id and access key id in the query and
 * the secret in a form body. The tests cover the answer from the plugins' own client, the mapping
 * of service error codes to statuses through a stub client builder, the refusal of incomplete or
 * wrongly sent requests, and the route disappearing when the Development feature is off.
 */
package com.epages.amazon.payments;

import static org.junit.Assert.assertEquals;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceClient;
import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsRequest;
import com.epages.plugin.PluginServiceLoaderFactory;
import com.epages.server.TestServer;
import com.google.inject.AbstractModule;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AmazonPaymentsCheckTest {

	/**
	 * A client that answers as the service would for the credentials in question: the merchant id
	 * given to the check names the error code that it answers.
	 */
	static final class ErrorCodeClientBuilder extends OffAmazonPaymentsServiceClientBuilder {

		ErrorCodeClientBuilder() {
			super(null);
		}

		@Override
		public OffAmazonPaymentsServiceClient create(final AmazonPaymentsRequestConfigProperties configProperties) {
			return new OffAmazonPaymentsServiceClient(null) {
				@Override
				public void getOrderReferenceDetails(GetOrderReferenceDetailsRequest request) throws OffAmazonPaymentsServiceException {
					// Merchant InvalidParameterValue, for example, makes the service error carry
					// that code, which the check turns into UNKNOWN_MERCHANT_ID.
					throw new OffAmazonPaymentsServiceException(configProperties.getMerchantId(), "refused");
				}
			};
		}
	}

	@Before
	public void enableDevelopment() {
		// Development is off unless it is set, and the check is only served while it is on. Each
		// test starts with it on, and @After clears it again.
		System.setProperty("Development.enabled", "true");
	}

	@After
	public void resetDevelopment() {
		System.clearProperty("Development.enabled");
	}

	/**
	 * A shared form body that carries only the secret.
	 */
	private static final Entity<Form> SECRET = Entity.form(new Form("accessKeySecret", "secret"));

	private static WebTarget check(TestServer server, String merchantId) {
		return server.target("payments/amazon/check")
				.queryParam("region", "DE").queryParam("env", "SANDBOX").queryParam("merchantId", merchantId)
				.queryParam("accessKeyId", "key");
	}

	@Test
	public void checkAnswersStatusOfPaymentService() throws Exception {
		try (TestServer server = new TestServer(PluginServiceLoaderFactory.getInjector())) {
			// No override is given, so the plugins' own client builder is used, and made-up
			// credentials are expected to come back as UNAUTHORIZED_DEVELOPER.
			assertEquals("{\"status\":\"UNAUTHORIZED_DEVELOPER\"}", check(server, "M1").request().post(SECRET, String.class));
		}
	}

	@Test
	public void eachErrorCodeGivesItsStatus() throws Exception {
		try (TestServer server = new TestServer(PluginServiceLoaderFactory.getInjectorOverriding(new AbstractModule() {
			@Override
			protected void configure() {
				// Replaces the plugins' client builder, so every check in this server answers
				// through the stub.
				bind(OffAmazonPaymentsServiceClientBuilder.class).toInstance(new ErrorCodeClientBuilder());
			}
		}))) {
			// An error about the order reference still counts as OK.
			assertEquals("{\"status\":\"OK\"}", check(server, "InvalidOrderReferenceId").request().post(SECRET, String.class));
			assertEquals("{\"status\":\"UNKNOWN_MERCHANT_ID\"}", check(server, "InvalidParameterValue").request().post(SECRET, String.class));
			assertEquals("{\"status\":\"UNAUTHORIZED_DEVELOPER\"}", check(server, "InvalidAccessKeyId").request().post(SECRET, String.class));
		}
	}

	@Test
	public void missingParameterIsRefused() throws Exception {
		try (TestServer server = new TestServer(PluginServiceLoaderFactory.getInjector())) {
			// Only region is given, so the request lacks merchant id, environment and access key
			// id and is answered with 400.
			Response response = server.target("payments/amazon/check").queryParam("region", "DE").request().post(SECRET);
			assertEquals(400, response.getStatus());
			// The secret is taken from the form alone, never from the URL.
			assertEquals(400, check(server, "M1").queryParam("accessKeySecret", "secret").request()
					.post(Entity.form(new Form())).getStatus());
			// A GET has no matching method on the check, so Jersey answers 405.
			assertEquals(405, check(server, "M1").queryParam("accessKeySecret", "secret").request().get().getStatus());
		}
	}

	@Test
	public void checkIsNotServedWithoutDevelopment() throws Exception {
		// Cleared after @Before set it, so the feature is off, the route is not served, and the
		// answer is 404.
		System.clearProperty("Development.enabled");
		try (TestServer server = new TestServer(PluginServiceLoaderFactory.getInjector())) {
			assertEquals(404, check(server, "M1").request().post(SECRET).getStatus());
		}
	}
}
