/*
 * Unit tests of SOAP-side rules without a server: paging variation summaries, taking a shipping
 * method id from its path, computing and formatting a base price, summing a price with deposits,
 * and ordering images with variation images taking precedence.
 */
package com.epages.service.api.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.epages.quantity.Quantity;
import com.epages.service.api.model.BasePrice;
import com.epages.service.api.model.Image;
import com.epages.service.api.model.Price;
import com.epages.service.api.model.PriceInfo;
import com.epages.service.api.model.VariationSummary;

import de.epages.ws.ShopWebServiceClient;
import de.epages.ws.common.model.TAttribute;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class ProductRulesTest {

	/**
	 * Builds the amount from a string to keep its scale, since BigDecimal.equals treats 4.00 and
	 * 4.0 as different.
	 */
	private static Price euro(String amount) {
		return Price.create().setAmount(new BigDecimal(amount)).setCurrency("EUR").setLocale(Locale.GERMANY).build();
	}

	@Test
	public void variationSummariesArePagedFromPageOne() {
		// 25 summaries at 10 per page: page 3 holds the last 5, and page 4 is empty rather than an
		// error.
		List<VariationSummary> summaries = new ArrayList<>(Collections.nCopies(25, new VariationSummary()));
		VariationSummaryPageSelector selector = new VariationSummaryPageSelector().summaries(summaries).resultsPerPage(10);
		assertEquals(10, selector.currentPage(1).get().size());
		assertEquals(5, selector.currentPage(3).get().size());
		assertEquals(0, selector.currentPage(4).get().size());
	}

	@Test
	public void shippingMethodIdIsLastPathSegment() {
		// The id is the segment after the last slash.
		assertEquals("Express", ShippingMethodIdConverter.INSTANCE.convert("/Shops/DemoShop/ShippingMethods/Express"));
	}

	@Test
	public void basePriceIsPriceOfReferenceQuantity() {
		// The lambda ignores the unit and always returns grams. 2.00 × 1000 / 500 = 4.00, rounded
		// half-up to two places, and the formatted text uses German number style with a
		// non-breaking space before €.
		BasePriceServiceImpl service = new BasePriceServiceImpl((amount, unit, locale) -> new Quantity(amount, "g"));
		BasePrice basePrice = service.create(500f, 1000f, "gram", euro("2.00"), Locale.GERMANY);
		assertEquals(new BigDecimal("4.00"), basePrice.getRefPrice().getAmount());
		assertEquals("1.000 g = 4,00\u00a0€", basePrice.getFormatted());
		// A missing quantity or price gives no base price.
		assertNull(service.create(null, 1000f, "gram", euro("2.00"), Locale.GERMANY));
		assertNull(service.create(500f, 1000f, "gram", null, Locale.GERMANY));
	}

	@Test
	public void priceWithDepositsAddsDepositAndEcoParticipation() {
		PriceInfo priceInfo = new PriceInfo();
		priceInfo.setPrice(euro("10.00"));
		// With only a price set, the total is the price itself; adding the deposit and eco
		// participation gives 10.00 + 0.25 + 0.10 = 10.35.
		assertEquals(new BigDecimal("10.00"), priceInfo.getPriceWithDeposits().getAmount());
		priceInfo.setDepositPrice(euro("0.25"));
		priceInfo.setEcoParticipationPrice(euro("0.10"));
		assertEquals(new BigDecimal("10.35"), priceInfo.getPriceWithDeposits().getAmount());
	}

	@Test
	public void imagesAreOrderedBySizeAndVariationImagesComeFirst() throws IOException {
		TAttribute[] variation = ShopWebServiceClient.MAPPER.readValue(
				"[{\"name\":\"ImageLarge\",\"value\":\"/v_l.jpg\"},{\"name\":\"Other\",\"value\":\"x\"}]", TAttribute[].class);
		TAttribute[] master = ShopWebServiceClient.MAPPER.readValue(
				"[{\"name\":\"ImageLarge\",\"value\":\"/m_l.jpg\"},{\"name\":\"ImageSmall\",\"value\":\"/m_s.jpg\"}]", TAttribute[].class);
		// Variation first, master second: Small exists only in the master and sorts before Large.
		// Large comes from the variation because it is searched first, and "Other" is ignored. The
		// base's /DemoShop/ path is dropped when resolving against the host root.
		List<Image> images = new ImageConverterImpl(new ImageBaseURIImpl()).convert("http://shop.test/DemoShop/", variation, master);
		assertEquals(2, images.size());
		assertEquals("http://shop.test/m_s.jpg", images.get(0).getUrl());
		assertEquals(Image.Classifier.Small, images.get(0).getClassifier());
		assertEquals("http://shop.test/v_l.jpg", images.get(1).getUrl());
	}
}
