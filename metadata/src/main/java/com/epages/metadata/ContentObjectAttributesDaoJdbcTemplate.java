/*
 * Reads content-object attribute rows with Spring's named-parameter JDBC template and turns each
 * row into a ContentObjectRecord. The two overloads run different queries: one over localized
 * string attributes, filtered by language and a set of class aliases, and one over plain string
 * attributes for a single class alias. Both queries return the same four columns, so one shared
 * extractor maps either result. The template is bound to one data source, named when the instance
 * is created.
 */
package com.epages.metadata;

import com.epages.dao.NamedParameterJdbcTemplateFactory;
import com.google.common.collect.Sets;
import com.google.inject.assistedinject.Assisted;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * DAO for the string attributes of content objects, read directly via JDBC.
 */
final class ContentObjectAttributesDaoJdbcTemplate implements ContentObjectAttributesDao {

  private final NamedParameterJdbcTemplate jdbcTemplate;

  /**
   * Localized values: each row pairs a content object's class alias and attribute alias with its
   * value for one language, and keeps only the requested shop, the language code and the listed
   * class aliases.
   */
  private static final String SQL_LOCALIZED = " SELECT oc.alias as className, a.alias, lsa.value, l.code2 as languageCode " +
      " FROM contentobject co " +
      " JOIN object o ON o.objectid = co.contentobjectid " +
      " JOIN class c on o.classid = c.classid " +
      " JOIN object oc on oc.objectid = o.classid " +
      " JOIN localizedstringattribute lsa ON lsa.objectid = o.objectid " +
      " JOIN language l ON lsa.languageid = l.languageid " +
      " JOIN object a ON a.objectid = lsa.attributeid " +
      " WHERE oc.parentid = 2 " +
      " AND o.siteid = :shopId AND l.code2 = :languageCode AND oc.alias IN ( :classAliases )";


  /**
   * Non-localized values: the languageCode column is a literal null so the rows fit the same
   * extractor as the localized query.
   */
  private static final String SQL = " SELECT oc.alias as className, a.alias, sa.value, null as languageCode " +
      " FROM contentobject co " +
      " JOIN object o ON o.objectid = co.contentobjectid " +
      " JOIN class c on o.classid = c.classid " +
      " JOIN object oc on oc.objectid = o.classid " +
      " JOIN stringattribute sa ON sa.objectid = o.objectid " +
      " JOIN object a ON a.objectid = sa.attributeid " +
      " WHERE oc.parentid = 2 " +
      " AND o.siteid = :shopId AND oc.alias = :classAlias ";

  /**
   * Maps every row in the order the database returns it. A query with no rows gives an empty list,
   * not null.
   */
  private static final ResultSetExtractor<List<ContentObjectRecord>> RS_EXTRACTOR = new ResultSetExtractor<List<ContentObjectRecord>>() {

    @Override
    public List<ContentObjectRecord> extractData(ResultSet rs) throws SQLException, DataAccessException {
      final List<ContentObjectRecord> results = new ArrayList<>();
      while(rs.next()) {
        ContentObjectRecord cor =
            new ContentObjectRecord(rs.getString("className"), rs.getString("alias"), rs.getString("value"), rs.getString("languageCode"));
        results.add(cor);
      }
      return results;
    }
  };

  @Inject
  public ContentObjectAttributesDaoJdbcTemplate(final NamedParameterJdbcTemplateFactory jdbcTemplateFactory,
                                                @Assisted final String dsName) {
    // The data source name comes from the assisted-inject factory call, so each instance targets
    // the data source named by its caller.
    this.jdbcTemplate = jdbcTemplateFactory.create(dsName);
  }

  @Override
  public List<ContentObjectRecord> getContentObjectRecords(final int shopId, final Locale locale,
      final String... classAliases) {
    final MapSqlParameterSource parameters = new MapSqlParameterSource();
    parameters.addValue("shopId", shopId);
    // Converting the varargs to a set drops duplicate aliases. The template expands the collection
    // into the IN ( :classAliases ) list.
    parameters.addValue("classAliases", Sets.newHashSet(classAliases));
    // Only the language part of the locale is matched, e.g. Locale.GERMANY gives "de", compared
    // against l.code2.
    parameters.addValue("languageCode", locale.getLanguage());

    return jdbcTemplate.query(SQL_LOCALIZED, parameters, RS_EXTRACTOR);
  }

  @Override
  public List<ContentObjectRecord> getContentObjectRecords(final int shopId, final String classAlias) {
    final MapSqlParameterSource parameters = new MapSqlParameterSource();
    parameters.addValue("shopId", shopId);
    parameters.addValue("classAlias", classAlias);
    return jdbcTemplate.query(SQL, parameters, RS_EXTRACTOR);
  }
}
