/*
 * Exposes a POST endpoint that tests a merchant's Amazon Payments credentials. It reads region,
 * environment, merchant id and access key id from the query string and the secret from the form
 * body, bundles them, and returns the service's check result as JSON with status 200.
 */
package com.epages.amazon.payments;

import static javax.ws.rs.core.MediaType.APPLICATION_FORM_URLENCODED;
import static javax.ws.rs.core.MediaType.APPLICATION_JSON;
import static javax.ws.rs.core.Response.ok;

import com.amazonservices.mws.offamazonpayments.Environment;
import com.amazonservices.mws.offamazonpayments.Region;

import javax.inject.Inject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("payments/amazon")
public final class AmazonPaymentsResource {

	private final AmazonPaymentsService service;

	@Inject
	public AmazonPaymentsResource(AmazonPaymentsService service) {
		this.service = service;
	}

	@POST
	@Path("check")
	@Consumes(APPLICATION_FORM_URLENCODED)
	@Produces(APPLICATION_JSON)
	public Response check(
			@NotNull @QueryParam("region") Region region,
			@NotNull @QueryParam("env") Environment environment,
			@NotNull @QueryParam("merchantId") String merchantId,
			@NotNull @QueryParam("accessKeyId") String accessKeyId,
			@NotNull @FormParam("accessKeySecret") String accessKeySecret) {
		// The constructor's null checks back up the @NotNull annotations, and taking the secret
		// from the form body keeps it out of the URL.
		AmazonPaymentsRequestConfigProperties requestProperties = new AmazonPaymentsRequestConfigProperties(region, environment, merchantId, accessKeyId, accessKeySecret);
		return ok(service.check(requestProperties)).build();
	}

}
