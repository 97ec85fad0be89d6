/*
 * Stores, loads and deletes a shop's attribute map through an injected repository, keyed by the
 * shop GUID. Saving wraps the mapper in a ShopAttributeDoc. Loading unwraps it, and gives an empty
 * mapper both when no document exists and when the repository throws IllegalArgumentException.
 */
package com.epages.product.attribute;

import com.epages.commons.guid.GUID;
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AttributeServiceImpl implements AttributeService {

  private final static Logger log = LoggerFactory.getLogger(AttributeServiceImpl.class);

  /**
   * The repository is fetched from the provider on each call, not held directly.
   */
  private final Provider<AttributeRepo> repo;

  @Inject
  public AttributeServiceImpl(final Provider<AttributeRepo> repo) {
    this.repo = repo;
  }

  @Override
  public void save(final GUID shopGuid, final AttributeMapper attributeMapper) {
    ShopAttributeDoc attrDoc = new ShopAttributeDoc(shopGuid, attributeMapper);
    repo.get().save(attrDoc);
  }

  @Override
  public AttributeMapper get(final GUID shopGuid) {
    Preconditions.checkNotNull(shopGuid);
    try {
      final ShopAttributeDoc doc = repo.get().findOne(shopGuid);
      // A shop with no stored document gets a fresh empty AttributeMapperImpl, never null.
      return doc == null ? new AttributeMapperImpl() : doc.getAttributeMapper();
    } catch(IllegalArgumentException e) {
      log.warn("could not retrieve attribute map from db, returning empty map.", e);
      return new AttributeMapperImpl();
    }
  }

  @Override
  public void delete(final GUID shopGuid) {
    Preconditions.checkNotNull(shopGuid);
    repo.get().delete(shopGuid);
  }
}
