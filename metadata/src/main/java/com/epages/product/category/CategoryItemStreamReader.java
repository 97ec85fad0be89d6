/*
 * Streams a shop's categories, each filled with its localized attributes, by merging two database
 * cursors. One cursor reads categories; the other reads attributes and is peeked so that it is
 * consumed only while the next attribute belongs to the current category. Both readers are opened,
 * closed and given the same shop-id statement setter together. This merge works only if the
 * attribute stream lists attributes in the same category order as the category cursor.
 */
package com.epages.product.category;

import com.epages.dao.ProductReaderPreparedStatementSetter;
import com.epages.datasource.api.DataSourceLookup;
import com.epages.product.attribute.entry.LocalizedStringAttribute;
import com.google.inject.assistedinject.Assisted;

import javax.inject.Inject;

import org.springframework.batch.item.ExecutionContext;
import org.springframework.batch.item.ItemStreamReader;
import org.springframework.batch.item.database.JdbcCursorItemReader;
import org.springframework.dao.DataRetrievalFailureException;

final class CategoryItemStreamReader implements ItemStreamReader<Category> {

  private final JdbcCursorItemReader<Category>       categoryItemReader;
  private final LocalizedCategoryAttributeReader     localisedCategoryAttributePeekReader;

  @Inject
  public CategoryItemStreamReader(LocalizedCategoryAttributeReader peekReader, DataSourceLookup dsLookup,
      @Assisted String dsName,
      @Assisted ProductReaderPreparedStatementSetter shopIdSetter) {
    // Both readers share one new setter carrying only the shop id taken from the assisted setter.
    final ProductReaderPreparedStatementSetter pstSetter = getSetter(shopIdSetter);

    this.categoryItemReader = new CategoryJdbcCursorItemReader(dsLookup, dsName, pstSetter);
    this.localisedCategoryAttributePeekReader = peekReader;
    this.localisedCategoryAttributePeekReader.setReader(dsName, pstSetter);
  }

  private static ProductReaderPreparedStatementSetter getSetter(
      ProductReaderPreparedStatementSetter shopIdSetter) {
    return new ProductReaderPreparedStatementSetter(shopIdSetter.getShopId());
  }

  @Override
  public void open(ExecutionContext executionContext) {
    this.categoryItemReader.open(executionContext);
    this.localisedCategoryAttributePeekReader.open(executionContext);
  }

  @Override
  public void update(ExecutionContext executionContext) {
    // nothing to do
  }

  @Override
  public void close() {
    this.categoryItemReader.close();
    this.localisedCategoryAttributePeekReader.close();
  }

  @Override
  public Category read() {
    try {
      Category c = categoryItemReader.read();
      if (c != null) {
        // Takes attributes while isMyAttribute accepts the peeked one. The first rejected
        // attribute stays unread, so the next category's read sees it first.
        while (c.isMyAttribute(localisedCategoryAttributePeekReader.peek())) {
          LocalizedStringAttribute attribute = localisedCategoryAttributePeekReader.read();
          c.addAttribute(attribute);
        }
      }
      return c;
    } catch (Exception e) {
      // Any failure, checked or not, reaches the caller as Spring's DataRetrievalFailureException
      // with the original as cause.
      throw new DataRetrievalFailureException("db error", e);
    }
  }

}
