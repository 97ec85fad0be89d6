/*
 * Assembles a Variations result from a master product, its product type and the summaries of all
 * its variations. The total count uses the full summary list. The items are the current page, cut
 * out by VariationSummaryPageSelector. The variation attributes come from
 * VariationAttributesBuilder. Page, page size and the master link builder are set through optional
 * setters.
 */
package com.epages.service.api.soap;

import com.epages.commons.builder.IBuilder;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.ProductType;
import com.epages.service.api.model.VariationSummary;
import com.epages.service.api.model.Variations;

import java.util.List;

public class VariationsBuilder implements IBuilder<Variations> {

	private final Product master;
	private final ProductType productType;
	private final List<VariationSummary> summaries;

	/**
	 * If not set, page and size stay 0; the selector then computes start 0 and end 0, so items is
	 * empty.
	 */
	private int currentPage;
	private int resultsPerPage;
	private MasterLinkBuilder masterLinkBuilder;

	public VariationsBuilder(Product master, ProductType productType, List<VariationSummary> summaries) {
		this.master = master;
		this.productType = productType;
		this.summaries = summaries;
	}

	public VariationsBuilder withCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		return this;
	}

	public VariationsBuilder withResultsPerPage(int resultsPerPage) {
		this.resultsPerPage = resultsPerPage;
		return this;
	}

	public VariationsBuilder withMasterLinkBuilder(MasterLinkBuilder masterLinkBuilder) {
		this.masterLinkBuilder = masterLinkBuilder;
		return this;
	}

	@Override
	public Variations build() {

		Variations variations = new Variations();
		// Results holds the total over all pages, not the size of this page.
		variations.setResults(summaries.size());
		variations.setItems(new VariationSummaryPageSelector().currentPage(currentPage) //
				.resultsPerPage(resultsPerPage) //
				.summaries(summaries) //
				.get());
		variations.setVariationAttributes(VariationAttributesBuilder.create().master(master).productType(productType).build());
		variations.setPage(currentPage);
		variations.setResultsPerPage(resultsPerPage);
		// The master link is added only when a link builder was supplied; its path is the master's
		// product id value.
		if (masterLinkBuilder != null) {
			variations.addLink(masterLinkBuilder.withPath(master.getProductId().getValue()).build());
		}
		return variations;
	}
}
