/*
 * Spring Data CRUD store of ShopAttributeDoc, keyed by the shop's guid.
 */
package com.epages.product.attribute;

import com.epages.commons.guid.GUID;

import org.springframework.data.repository.CrudRepository;

public interface AttributeRepo extends CrudRepository<ShopAttributeDoc, GUID> {
}
