/*
 * Tests credentials by building a client from the request properties and asking for the details of
 * an order reference that cannot exist. The error code the API returns then shows whether the
 * credentials work.
 */
package com.epages.amazon.payments;

import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceClient;
import com.amazonservices.mws.offamazonpayments.OffAmazonPaymentsServiceException;
import com.amazonservices.mws.offamazonpayments.model.GetOrderReferenceDetailsRequest;

import javax.inject.Inject;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

final class AmazonPaymentsServiceImpl implements AmazonPaymentsService {

	private final OffAmazonPaymentsServiceClientBuilder builder;
	
	@Inject
	public AmazonPaymentsServiceImpl(OffAmazonPaymentsServiceClientBuilder builder) {
		this.builder = builder;
	}

	@Override
	public CheckResult check(AmazonPaymentsRequestConfigProperties configProperties) {
		OffAmazonPaymentsServiceClient serviceClient = builder.create(configProperties);
		GetOrderReferenceDetailsRequest unexistantOrderRequest = getUnexistantOrderRequest(configProperties);
		try {
			serviceClient.getOrderReferenceDetails(unexistantOrderRequest);
			// Reaching this line means the lookup for the made-up id succeeded, which the check
			// cannot interpret, so it answers with HTTP 409 Conflict instead of a result.
			throw new WebApplicationException("This is not possible!!", Response.Status.CONFLICT); // unexistant order was found!
		} catch (OffAmazonPaymentsServiceException e) {
			// Every service exception is the expected path; CheckStatus.getStatus turns its error
			// code into the result.
			return new CheckResult(CheckResult.CheckStatus.getStatus(e));
		}
	}

	private GetOrderReferenceDetailsRequest getUnexistantOrderRequest(AmazonPaymentsRequestConfigProperties configProperties) {
		GetOrderReferenceDetailsRequest orderRequest = new GetOrderReferenceDetailsRequest();
		orderRequest.setAmazonOrderReferenceId("UnexistantId"); // no id exists, that's why it should fail with another error in case of success
		orderRequest.setSellerId(configProperties.getMerchantId());
		return orderRequest;
	}

}
