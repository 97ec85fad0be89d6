/*
 * Contract for building a Category model from its catalog SOAP info and its sub-categories' info,
 * with a base URI for links and a locale.
 */
package com.epages.service.api.soap;

import com.epages.product.category.CategoryInfoMap;
import com.epages.service.api.model.Category;

import de.epages.ws.catalog8.model.TGetInfo_Return;

import java.util.Locale;

public interface CategoryConverter {

	Category convert(String baseUri, CategoryInfoMap categoryInfoMap, TGetInfo_Return categorySoap, Locale lang, TGetInfo_Return... subcategoriesSoap);
}
