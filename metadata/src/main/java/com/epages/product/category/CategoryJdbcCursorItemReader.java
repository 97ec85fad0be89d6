/*
 * Cursor reader over all of a shop's categories, one row per content object that is not a product,
 * in ascending objectid order. A nested row mapper decides from each row's parent id whether it
 * builds a root category or a subcategory. It then copies the navigation, visibility, alias,
 * position and special-offer flags onto it. The shop id reaches both the SQL parameter and the
 * mapper through the same setter.
 */
package com.epages.product.category;

import com.epages.commons.guid.GUID;
import com.epages.dao.ProductReaderPreparedStatementSetter;
import com.epages.datasource.api.DataSourceLookup;
import com.epages.metadata.JdbcCursorItemReader4EPJ;
import com.google.inject.assistedinject.Assisted;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.inject.Inject;

import org.springframework.jdbc.core.RowMapper;

public class CategoryJdbcCursorItemReader extends JdbcCursorItemReader4EPJ<Category> {

  /**
   * A category counts as a special offer when its class package equals this exact string.
   */
  private static final String SPECIAL_OFFER_PACKAGE = "DE_EPAGES::Catalog::API::Object::CategorySpecialOffer";

  /**
   * The LEFT JOIN with p.productid IS NULL keeps only content objects with no product row.
   * Ordering by objectid fixes the sequence the attribute merge depends on.
   */
  private final static String SQL = "SELECT o.objectid, o.guid, o.parentid, o.alias, o.position, co.visibleinnavigation, " +
      "co.isvisible, c.package " +
      " FROM object o " +
      " JOIN contentobject co ON o.objectid=co.contentobjectid " +
      " JOIN class c ON o.classid = c.classid " +
      " LEFT JOIN product p ON o.objectid=p.productid " + // no product categories
      " WHERE co.siteid=? AND p.productid IS NULL " +
      " ORDER BY o.objectid";

  private static class CategoryRowMapper implements RowMapper<Category> {

    private final int shopId;

    public CategoryRowMapper(int shopID) {
      this.shopId = shopID;
    }

    @Override
    public Category mapRow(ResultSet rs, int rowNum) throws SQLException {
      Category c;
      // A row whose parent is the shop itself is a root category. With shopId 10, parentid 10
      // gives a RootCategory, while parentid 57 gives a SubCategory with parent 57.
      if (rs.getInt("parentid") == shopId) {
        c = new RootCategory(rs.getInt("objectid"), new GUID(rs.getString("guid")), shopId);
      } else {
        c = new SubCategory(rs.getInt("objectid"), new GUID(rs.getString("guid")), rs.getInt("parentid"));
      }
      c.setVisibleInNavigation(rs.getBoolean("visibleinnavigation"));
      c.setVisible(rs.getBoolean("isvisible"));
      c.setSiteId(shopId);
      c.setAlias(rs.getString("alias"));
      c.setPosition(rs.getInt("position"));
      c.setSpecialOffer(SPECIAL_OFFER_PACKAGE.equals(rs.getString("package")));
      return c;
    }

  }

  @Inject
  public CategoryJdbcCursorItemReader(DataSourceLookup dataSourceLookup,
      @Assisted String dsName,
      @Assisted ProductReaderPreparedStatementSetter shopIdSetter) {
    // The mapper takes the shop id once, so every row is mapped against the same shop.
    super(dataSourceLookup, new CategoryRowMapper(shopIdSetter.getShopId()));
    setReader(dsName, shopIdSetter, SQL);
  }

}
