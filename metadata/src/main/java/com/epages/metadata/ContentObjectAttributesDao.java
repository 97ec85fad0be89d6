/*
 * Declares lookups of content-object attribute records for a shop, localized by language or not.
 */
package com.epages.metadata;

import java.util.List;
import java.util.Locale;

public interface ContentObjectAttributesDao {

	List<ContentObjectRecord> getContentObjectRecords(int shopId, Locale locale, String... classAliases);

	List<ContentObjectRecord> getContentObjectRecords(int shopId, String classAlias);

}
