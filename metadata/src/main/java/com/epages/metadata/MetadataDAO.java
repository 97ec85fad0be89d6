/*
 * Resolves an object's numeric database id from its GUID.
 */
package com.epages.metadata;

import com.epages.commons.guid.GUID;

public interface MetadataDAO {
  int getObjectId(GUID objectGUID);
}
