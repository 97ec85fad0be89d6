/*
 * Assembles the paged variations view of a master product. getVariations loads the product and
 * rejects it unless it lists variation ids. It then loads the product's type and a summary for
 * each variation. All three go to VariationsBuilder, together with the request's page, page size
 * and the master link builder.
 */
package com.epages.service.api.soap;

import com.epages.commons.guid.GUID;
import com.epages.service.api.ProductService;
import com.epages.service.api.ProductTypeService;
import com.epages.service.api.VariationService;
import com.epages.service.api.VariationSummaryService;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.ProductType;
import com.epages.service.api.model.VariationSummary;
import com.epages.service.api.model.Variations;
import com.epages.shop.ShopRequestContext;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

final class VariationServiceImpl implements VariationService {

	private final ProductService productService;
	private final ProductTypeService productTypeService;
	private final VariationSummaryService summaryService;
	private final MasterLinkBuilder masterLinkBuilder;

	@Inject
	public VariationServiceImpl(ProductService productService, ProductTypeService productTypeService, VariationSummaryService summaryService, MasterLinkBuilder masterLinkBuilder) {
		this.productService = productService;
		this.productTypeService = productTypeService;
		this.summaryService = summaryService;
		this.masterLinkBuilder = masterLinkBuilder;
	}

	@Override
	public Variations getVariations(ShopRequestContext reqCtx, GUID superProductId) {

		Product superProduct = productService.get(reqCtx, superProductId);

		// A product counts as a master only when it lists at least one variation id, so a product
		// without variations is reported as not found.
		if (!isMaster(superProduct)) {
			throw new NoSuchElementException("Super product " + superProductId + " not found!");
		}

		ProductType productType = productTypeService.get(reqCtx, superProduct.getProductType());
		// Summaries are fetched for every variation id, and paging happens later inside
		// VariationsBuilder, so the total count stays available.
		List<VariationSummary> variationSummary = summaryService.getVariationSummary(reqCtx, superProduct.getVariationIds());

		VariationsBuilder builder = new VariationsBuilder(superProduct, productType, variationSummary);
		return builder //
				.withMasterLinkBuilder(masterLinkBuilder) //
				.withCurrentPage(reqCtx.getPage()) //
				.withResultsPerPage(reqCtx.getResultsPerPage()) //
				.build();
	}

	private boolean isMaster(Product superProduct) {
		return !superProduct.getVariationIds().isEmpty();
	}
}
