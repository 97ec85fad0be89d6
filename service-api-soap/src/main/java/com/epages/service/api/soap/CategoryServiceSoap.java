/*
 * Serves a shop's categories by querying a SOAP catalog service and converting the replies.
 * getCategory builds a request context for the shop and locale and loads the shop's
 * CategoryInfoMap. It falls back to the root GUID when none is given, then fetches that category
 * by its path. If the category has subcatalogs, all of them are fetched in one more request. Both
 * results go to the converter. sendRequest turns SOAP failures into
 * DataAccessResourceFailureException, while doGetCategory reports error and hidden results as
 * EmptyResultDataAccessException.
 */
package com.epages.service.api.soap;

import com.epages.commons.guid.GUID;
import com.epages.product.category.CategoryInfoMap;
import com.epages.service.api.CategoryService;
import com.epages.service.api.model.Category;
import com.epages.service.api.model.Image;
import com.epages.shop.ShopRequestContext;
import com.epages.shop.ShopRequestContextService;

import de.epages.ws.catalog8.CatalogServiceClient;
import de.epages.ws.catalog8.model.TGetInfo_Return;

import java.util.Locale;

import javax.inject.Inject;
import javax.xml.ws.WebServiceException;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.dao.EmptyResultDataAccessException;

final class CategoryServiceSoap implements CategoryService {

	private final ShopRequestContextService shopService;

	private final ClientFactory factory;

	private final CategoryConverter converter;

	private final com.epages.product.category.CategoryService categoryService;

	@Inject
	public CategoryServiceSoap(final ShopRequestContextService shopService, final ClientFactory factory,
			final CategoryConverter converter, final com.epages.product.category.CategoryService categoryService) {

		this.shopService = shopService;
		this.factory = factory;
		this.converter = converter;
		this.categoryService = categoryService;
	}

	/**
	 * A null GUID makes getCategory substitute the root category from the shop's info map.
	 */
	public Category getRootCategory(final String shopId, final Locale locale) {
		return getCategory(shopId, null, locale);
	}

	private GUID getRootCategoryGUID(final CategoryInfoMap categoryInfoMap) {
		return categoryInfoMap.getRoot().getGuid();
	}

	public Category getCategory(final String shopId, GUID guid, final Locale locale) {
		final ShopRequestContext reqCtx = shopService.getBuilder(shopId).requestedLocale(locale).build();
		final CategoryInfoMap categoryInfoMap = categoryService.get(reqCtx.getShopGuid());

		if (guid == null) {
			guid = getRootCategoryGUID(categoryInfoMap);
		}

		final CatalogServiceClient client = factory.getCatalogServiceClient(shopId);
		// SOAP calls use the context's language string, while the converter below gets the
		// context's locale rather than the locale parameter.
		final TGetInfo_Return categorySoap = doGetCategory(client, categoryInfoMap.getPath(guid), reqCtx.getLanguage());

		// With null or empty subcatalogs no second request is made and the converter gets no
		// subcategory records, so the result has an empty subcategory list.
		if (categorySoap.getSubCatalogs() == null || categorySoap.getSubCatalogs().length == 0) {
			return converter.convert(reqCtx.getShopBaseUri(), categoryInfoMap, categorySoap, reqCtx.getLocale());
		} else {
			// All subcatalog paths go out in one request with a single language. These results are
			// not checked for errors here; the converter keeps only the visible ones.
			final TGetInfo_Return[] subcategoriesSoap = doGetCategories(client, categorySoap.getSubCatalogs(), reqCtx.getLanguage());
			return converter.convert(reqCtx.getShopBaseUri(), categoryInfoMap, categorySoap, reqCtx.getLocale(), subcategoriesSoap);
		}
	}

	private TGetInfo_Return doGetCategory(final CatalogServiceClient client, final String path, final String lang) {
		TGetInfo_Return[] categories = sendRequest(client, new String[] {path}, new String[] { lang });

		// One path was sent, so anything other than exactly one non-null record is treated as a
		// failed request rather than a missing category.
		if (categories.length != 1 || categories[0] == null) {
			throw new DataAccessResourceFailureException("find category request failed");
		}
		if (categories[0].getError() != null) {
			throw new EmptyResultDataAccessException(categories[0].getError().getMessage(), 1);
		}
		// A null visibility flag counts as hidden, so a hidden category looks to callers the same
		// as one that does not exist.
		if (categories[0].getIsVisible() == null || !categories[0].getIsVisible()) {
			throw new EmptyResultDataAccessException("cannot find category: " + path, 1);
		}

		return categories[0];
	}

	private TGetInfo_Return[] doGetCategories(final CatalogServiceClient client, final String[] subCatalogs, final String lang) {
		return sendRequest(client, subCatalogs, new String[]{lang});
	}

	/**
	 * Only WebServiceException is wrapped; other runtime exceptions from the client propagate
	 * unchanged.
	 */
	private TGetInfo_Return[] sendRequest(final CatalogServiceClient client, final String[] path, final String[] langs) {
		try {
			return client.getInfo(path, AdditionalAttributes.VALUES, langs);
		} catch (WebServiceException e) {
			throw new DataAccessResourceFailureException("find category request failed", e);
		}
	}


	/**
	 * VALUES is sent as the extra attribute list with every getInfo call. The converter reads
	 * DISPLAY_TITLE and DISPLAY_DESCRIPTION back from the returned attributes, so any attribute it
	 * reads must also appear in VALUES. The list also requests the web path and the small and
	 * medium image classifier attributes.
	 */
	final static class AdditionalAttributes {

		public static final String DISPLAY_TITLE = "DisplayTitle";
		public static final String DISPLAY_DESCRIPTION = "DisplayDescription";

		//@formatter:off
		private final static String[] VALUES = {
				"WebPath",
				DISPLAY_TITLE, DISPLAY_DESCRIPTION,
				Image.Classifier.Small.toEp6AttributeValue(),
				Image.Classifier.Medium.toEp6AttributeValue()};
		//@formatter:on

		private AdditionalAttributes() {
			//prevent instantiation
		}
	}
}
