package com.epages.product.attribute;

import com.epages.commons.guid.GUID;

/**
 * This service provides access to the raw attribute maps of shops.
 */
public interface AttributeService {

  /**
   * Get the attribute mapper for a shop by its guid.
   * @param shopGuid shop guid
   * @return an attribute mapper containing to shop's attribute map
   */
  AttributeMapper get(GUID shopGuid);

  /**
   * Save an attribute map for a shop.
   * @param shopGuid shop guid
   * @param attributeMapper attribute mapper containing the attribute map to get saved
   */
  void save(GUID shopGuid, AttributeMapper attributeMapper);

  /**
   * Delete an attribute map for a shop.
   * @param shopGuid shop guid
   */
  void delete(GUID shopGuid);
}
