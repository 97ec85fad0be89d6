/*
 * Loads one shop's category tree through CategoryService with the store fixed to Store. It then
 * checks the root and names by language, a path, the visible and special offer flags, and a guid
 * that is not in the tree. Finally it checks that a second get returns the stored tree.
 */
package com.epages.product.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.epages.commons.guid.GUID;
import com.epages.plugin.PluginServiceLoaderFactory;
import com.epages.plugin.Storename;
import com.google.inject.AbstractModule;
import com.google.inject.Injector;

import java.util.Locale;

import org.junit.Test;

public class CategoryServiceTest {

	private static final GUID SHOP = new GUID("5B3E2D1A-7C4F-4A8B-9E6D-0A1B2C3D4E5F");

	/**
	 * The program's injector, for a request of the store "Store".
	 */
	static Injector storeInjector() {
		return PluginServiceLoaderFactory.getInjectorOverriding(new AbstractModule() {
			@Override
			protected void configure() {
				// Fixes the Storename string to Store, so the provider in CategoryServiceImpl
				// needs no request.
				bind(String.class).annotatedWith(Storename.class).toInstance("Store");
			}
		}).getInjector();
	}

	@Test
	public void categoryTreeOfShopIsReadOnceAndThenServedFromRepository() {
		CategoryService service = storeInjector().getInstance(CategoryService.class);
		CategoryInfoMap categories = service.get(SHOP);

		Category root = categories.getRoot();
		assertEquals(new GUID("0C000000-0000-4000-8000-000000000101"), root.getGuid());
		// getDisplayName compares only the language, so GERMANY gives the de name and UK the en
		// name.
		assertEquals("Kategorien", root.getDisplayName(Locale.GERMANY));
		assertEquals("Categories", root.getDisplayName(Locale.UK));

		Category boots = categories.getFromGUID(new GUID("0C000000-0000-4000-8000-000000000105"));
		assertFalse(boots.isRoot());
		assertEquals("Stiefel", boots.getDisplayName(Locale.GERMANY));
		// getPath walks from Boots up through its parents to the root, joining their aliases with
		// a slash.
		assertEquals("Categories/Shoes/Boots", categories.getPath(boots.getGuid()));
		assertFalse(boots.isSpecialOffer());
		assertTrue(categories.getFromGUID(new GUID("0C000000-0000-4000-8000-000000000104")).isSpecialOffer());
		assertFalse(categories.getFromGUID(new GUID("0C000000-0000-4000-8000-000000000103")).isVisible());
		assertTrue(boots.isVisible());
		// An unknown guid gives null here, whereas getPath throws for one.
		assertEquals(null, categories.getFromGUID(new GUID("0D000000-0000-4000-8000-000000000200")));

		// The second get finds the tree in the repository, which here returns the very same
		// instance.
		assertSame(categories, service.get(SHOP));
	}
}
