/*
 * Looks up a shop's categories, either its root category or one by GUID, with a locale passed to
 * each lookup.
 */
package com.epages.service.api;

import com.epages.commons.guid.GUID;
import com.epages.service.api.model.Category;

import java.util.Locale;

public interface CategoryService {
    Category getRootCategory(String shopId, Locale locale);
    Category getCategory(String shopId, GUID id, Locale locale);
}
