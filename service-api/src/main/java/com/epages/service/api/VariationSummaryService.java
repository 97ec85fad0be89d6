/*
 * Returns one variation summary per requested variation GUID, looked up within a shop request
 * context.
 */
package com.epages.service.api;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.VariationSummary;
import com.epages.shop.ShopRequestContext;

import java.util.List;

public interface VariationSummaryService {
    List<VariationSummary> getVariationSummary(ShopRequestContext shopRequestContext, List<GUID> variationIds);
}
