/*
 * Fetches product info for a list of variation ids in one SOAP call and converts the returned
 * array into summaries. An empty id list returns at once, without creating a client. A web service
 * failure is rethrown as a Spring data access failure that names the shop.
 */
package com.epages.service.api.soap;

import com.epages.commons.guid.GUID;
import com.epages.service.api.VariationSummaryService;
import com.epages.service.api.model.VariationSummary;
import com.epages.shop.ShopRequestContext;

import de.epages.ws.product11.ProductServiceClient;
import de.epages.ws.product11.model.TGetInfo_Return;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.xml.ws.WebServiceException;

import org.springframework.dao.DataAccessResourceFailureException;

class VariationSummaryServiceImpl implements VariationSummaryService {

	private final ClientFactory factory;
	private final VariationSummariesConverter converter;

	@Inject
	public VariationSummaryServiceImpl(ClientFactory factory, VariationSummariesConverter converter) {
		this.factory = factory;
		this.converter = converter;
	}

	@Override
	public List<VariationSummary> getVariationSummary(ShopRequestContext ctx, List<GUID> variations) {

		// This skips the remote call entirely; the returned empty list is immutable.
		if (variations.size() == 0) {
			return Collections.emptyList();
		}

		ProductServiceClient client = factory.getProductServiceClient(ctx.getShopPublicId());

		try {
			// Ids are sent as plain strings, no extra attributes are requested, and the request
			// language is the only language.
			TGetInfo_Return[] productInfo = client.getInfo(guidsToStrings(variations), new String[] {}, new String[] {ctx.getLanguage()});
			return converter.convert(productInfo);
		} catch (WebServiceException e) {
			// Wrapping keeps callers within Spring's DataAccessException hierarchy, with the
			// original exception kept as the cause.
			throw new DataAccessResourceFailureException(String.format("cannot find products info (shopId: %s)", ctx.getShopPublicId()), e);
		}
	}

	/**
	 * Keeps the order of the input list.
	 */
	private String[] guidsToStrings(List<GUID> guids) {
		List<String> result = new ArrayList<>(guids.size());
		for (GUID guid : guids) {
			result.add(guid.getValue());
		}
		return result.toArray(new String[result.size()]);
	}
}
