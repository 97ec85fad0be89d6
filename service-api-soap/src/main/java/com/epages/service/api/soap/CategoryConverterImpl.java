/*
 * Builds the API's Category model from a SOAP catalog info record and the shop's CategoryInfoMap.
 * convert reads the GUID from the record's path, then fills images, name, description and page
 * title through the injected converters. It takes the special-offer flag and the parent's display
 * name from the info map, and it turns the visible subcategory records into child links in
 * addSubCategories. Every link comes from getLink, which joins the category resource URI with a
 * GUID value.
 */
package com.epages.service.api.soap;

import static com.epages.service.api.soap.CategoryServiceSoap.AdditionalAttributes.DISPLAY_DESCRIPTION;
import static com.epages.service.api.soap.CategoryServiceSoap.AdditionalAttributes.DISPLAY_TITLE;

import com.epages.commons.guid.GUID;
import com.epages.product.category.CategoryInfoMap;
import com.epages.service.api.model.Category;

import de.epages.ws.catalog8.model.TGetInfo_Return;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.ws.rs.core.Link;

final class CategoryConverterImpl implements CategoryConverter {

	private final ImageConverter imageConverter;

	private final LocalizedAttributeConverter localizedAttributeConverter;

	private final LocalizedValueConverter localizedValueConverter;

	private final Provider<URI> uriProvider;

	@Inject
	public CategoryConverterImpl(final ImageConverter imageConverter, final LocalizedAttributeConverter localizedAttributeConverter,
            final LocalizedValueConverter localizedValueConverter, @Named("categoryResourceUrl") final Provider<URI> uriProvider) {

		this.imageConverter = imageConverter;
		this.localizedAttributeConverter = localizedAttributeConverter;
		this.localizedValueConverter = localizedValueConverter;
		this.uriProvider = uriProvider;
	}

	@Override
	public Category convert(final String baseUri, final CategoryInfoMap categoryInfoMap, final TGetInfo_Return categorySoap, final Locale lang, final TGetInfo_Return... subcategoriesSoap) {
		final Category cat = new Category();

		// The SOAP path doubles as the GUID that is looked up in categoryInfoMap, so the map and
		// the record must belong to the same shop for the lookup to find the category.
		final GUID categoryGuid = new GUID(categorySoap.getPath());
		cat.setGuid(categoryGuid);
		cat.setImages(imageConverter.convert(baseUri, categorySoap.getAttributes()));
		cat.setName(localizedValueConverter.convert(categorySoap.getName(), lang, categorySoap.getAlias()));
		cat.setDescription(localizedAttributeConverter.convert(categorySoap.getAttributes(), DISPLAY_DESCRIPTION, lang));
		cat.setPageTitle(localizedAttributeConverter.convert(categorySoap.getAttributes(), DISPLAY_TITLE, lang));
		final com.epages.product.category.Category category = categoryInfoMap.getFromGUID(categoryGuid);
		// A root category never gets setSpecialOffer called, so its flag keeps whatever value a
		// new Category starts with.
		if (!category.isRoot()) {
			cat.setSpecialOffer(category.isSpecialOffer());
		}
		// The parent's name comes from the info map in the requested locale, not from SOAP, so
		// only the parent's GUID is needed from the record.
		if (categorySoap.getParentCatalog() != null) {
			final GUID parentGUID = new GUID(categorySoap.getParentCatalog());
			final String parentName = categoryInfoMap.getFromGUID(parentGUID).getDisplayName(lang);
			cat.setParent(getLink(parentName, parentGUID, "parent"));
		}

		addSubCategories(categoryInfoMap, cat, lang, subcategoriesSoap);

		return cat;
	}

	/**
	 * The varargs may be empty, and then an empty list is still set, so every converted category
	 * carries a subcategory list. A record is linked only when getIsVisible is exactly TRUE; null
	 * and false are both skipped.
	 */
	private void addSubCategories(final CategoryInfoMap categoryInfoMap, final Category category, final Locale lang, final TGetInfo_Return... subcategoriesSoap) {
		final List<Link> subCategories = new ArrayList<>();
		if (subcategoriesSoap.length != 0) {
			for (final TGetInfo_Return subcategorySoap : subcategoriesSoap) {
				if (Boolean.TRUE.equals(subcategorySoap.getIsVisible())) {
					final String name = localizedValueConverter.convert(subcategorySoap.getName(), lang, subcategorySoap.getAlias());
					subCategories.add(getLink(name, new GUID(subcategorySoap.getPath()), "child"));
				}
			}
		}
		category.setSubCategories(subCategories);
	}

	private Link getLink(final String name, final GUID guid, final String rel) {
		// The provider is queried for each link, and the GUID value is appended after a slash to
		// its URI string, so the link reads as the category URI followed by the GUID. The title is
		// the given name, the type is fixed to JSON, and rel distinguishes parent from child.
		return Link.fromUri(uriProvider.get() + "/" + guid.getValue()).title(name).type("application/json").rel(rel).build();
	}
}
