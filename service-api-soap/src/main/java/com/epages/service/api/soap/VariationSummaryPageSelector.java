/*
 * Returns one page of a summary list as a subList view, with pages counted from 1.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.VariationSummary;

import java.util.List;

public final class VariationSummaryPageSelector {

	private List<VariationSummary> summaries;

	private int currentPage;
	private int resultsPerPage;

	VariationSummaryPageSelector summaries(List<VariationSummary> summaries) {
		this.summaries = summaries;
		return this;
	}

	VariationSummaryPageSelector currentPage(int currentPage) {
		this.currentPage = currentPage;
		return this;
	}

	VariationSummaryPageSelector resultsPerPage(int resultsPerPage) {
		this.resultsPerPage = resultsPerPage;
		return this;
	}

	public List<VariationSummary> get() {

		// Example: page 3 with 10 per page over 25 summaries gives start 20 and end 30, and end is
		// clamped to 25, so the page holds items 20 to 24.
		int startOffset = (currentPage - 1) * resultsPerPage;
		int endOffset = startOffset + resultsPerPage;

		// a page past the last one yields an empty list
		if (startOffset > summaries.size()) {
			startOffset = summaries.size();
		}

		// The result is a view backed by the given list, not a copy.
		return summaries.subList(startOffset, endOffset < summaries.size() ? endOffset : summaries.size());
	}
}
