/*
 * Looks up the objectid of the object row whose guid column equals a GUID's value, through a plain
 * JDBC template bound to a named data source.
 */
package com.epages.metadata;

import com.epages.commons.guid.GUID;
import com.epages.dao.JdbcTemplateFactory;
import com.google.inject.assistedinject.Assisted;

import javax.inject.Inject;

import org.springframework.jdbc.core.JdbcTemplate;

final class MetadataDAOJdbcTemplate implements MetadataDAO {

  private final JdbcTemplate jdbcTemplate;

  @Inject
  public MetadataDAOJdbcTemplate(final JdbcTemplateFactory jdbcTemplateFactory, @Assisted final String dsName) {
    jdbcTemplate = jdbcTemplateFactory.create(dsName);
  }

  @Override
  public int getObjectId(final GUID objectGUID) {
    String sql = "select objectid from object o where o.guid = ?";
    // Spring's queryForObject throws when no row or more than one row matches, rather than
    // returning a default.
    return jdbcTemplate.queryForObject(sql, Integer.class, objectGUID.getValue());
  }
}
