/*
 * Spring Data CRUD store of each shop's CategoryInfoMap, keyed by shop guid.
 */
package com.epages.product.category;

import com.epages.commons.guid.GUID;

import org.springframework.data.repository.CrudRepository;

public interface CategoryRepository extends CrudRepository<CategoryInfoMap, GUID> {
}
