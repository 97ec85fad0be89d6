/*
 * Walks AttributeService through save, get and delete for one shop guid. get of a shop never
 * saved, or already deleted, returns an empty map rather than null. A saved mapper's entries come
 * back by key.
 */
package com.epages.product.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.epages.commons.guid.GUID;
import com.epages.plugin.PluginServiceLoaderFactory;

import org.junit.Test;

public class AttributeServiceTest {

	@Test
	public void savedMapIsServedUntilDeleted() {
		AttributeService service = PluginServiceLoaderFactory.getInjectorOverriding().getInstance(AttributeService.class);
		GUID shop = new GUID("S1");
		assertTrue(service.get(shop).getAttributes().isEmpty());

		AttributeMapper mapper = new AttributeMapperImpl();
		mapper.getAttributes().put("Color", "red");
		service.save(shop, mapper);
		assertEquals("red", service.get(shop).getAttributes().get("Color"));

		service.delete(shop);
		assertTrue(service.get(shop).getAttributes().isEmpty());
	}
}
