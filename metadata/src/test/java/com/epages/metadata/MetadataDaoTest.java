/*
 * Runs MetadataDAO and ContentObjectAttributesDao against the store Store through the program's
 * injector, using a shop with object id 100. It checks the guid-to-object-id lookup and its
 * failure for an unknown guid. It also checks reading localized and unlocalized content object
 * records.
 */
package com.epages.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.epages.commons.guid.GUID;
import com.epages.dao.DAOFactory;
import com.epages.plugin.PluginServiceLoaderFactory;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.springframework.dao.EmptyResultDataAccessException;

public class MetadataDaoTest {

	private static final int SHOP_ID = 100;

	private final Injector injector = PluginServiceLoaderFactory.getInjectorOverriding().getInjector();

	/**
	 * The TypeLiteral keeps the factory's type argument, which a plain class literal would lose to
	 * erasure, so the injector finds the matching DAOFactory binding.
	 */
	private MetadataDAO metadataDao() {
		return injector.getInstance(Key.get(new TypeLiteral<DAOFactory<MetadataDAO>>() {})).create("Store");
	}

	private ContentObjectAttributesDao attributesDao() {
		return injector.getInstance(Key.get(new TypeLiteral<DAOFactory<ContentObjectAttributesDao>>() {})).create("Store");
	}

	@Test
	public void objectIdOfKnownGuid() {
		assertEquals(SHOP_ID, metadataDao().getObjectId(new GUID("5B3E2D1A-7C4F-4A8B-9E6D-0A1B2C3D4E5F")));
	}

	@Test(expected = EmptyResultDataAccessException.class)
	public void unknownGuidThrows() {
		// An unknown guid surfaces as EmptyResultDataAccessException rather than a sentinel id.
		metadataDao().getObjectId(new GUID("unknown"));
	}

	@Test
	public void localizedRecordsInLanguageOfLocaleForEachClassAlias() {
		Set<String> values = new HashSet<>();
		// Catalog is passed twice among the class aliases. Values go into a Set, so a record
		// returned twice still counts once toward the 6.
		for (ContentObjectRecord record : attributesDao().getContentObjectRecords(SHOP_ID, Locale.UK, "Catalog", "CategorySpecialOffer", "Catalog")) {
			// Locale.UK asks for language en, so every record must carry it.
			assertEquals("en", record.getLanguageCode());
			values.add(record.getClassName() + ":" + record.getAlias() + "=" + record.getValue());
		}
		assertTrue(values.contains("Catalog:Name=Shoes"));
		assertTrue(values.contains("Catalog:Title=Buy shoes"));
		assertTrue(values.contains("CategorySpecialOffer:Name=Offers"));
		assertEquals(6, values.size());
	}

	@Test
	public void unlocalizedRecordsOfClassAlias() {
		// Without a locale, only unlocalized records come back, each with a null language code.
		List<ContentObjectRecord> records = attributesDao().getContentObjectRecords(SHOP_ID, "Catalog");
		assertEquals(1, records.size());
		assertEquals("WebUrl", records.get(0).getAlias());
		assertEquals("shoes", records.get(0).getValue());
		assertEquals(null, records.get(0).getLanguageCode());
	}
}
