/*
 * Registers assisted-inject factories, DAOFactory<MetadataDAO> and
 * DAOFactory<ContentObjectAttributesDao>, that build the JDBC implementations. The factory call
 * supplies the @Assisted data source name each constructor needs.
 */
package com.epages.metadata;

import com.epages.dao.DAOFactory;
import com.epages.plugin.AbstractPlugin;
import com.google.inject.TypeLiteral;
import com.google.inject.assistedinject.FactoryModuleBuilder;

public class MetadataDaoPlugin extends AbstractPlugin {

  @Override
  protected void configure() {
    install(new FactoryModuleBuilder().implement(MetadataDAO.class, MetadataDAOJdbcTemplate.class)
        .build(new TypeLiteral<DAOFactory<MetadataDAO>>() {}));

    install(new FactoryModuleBuilder().implement(ContentObjectAttributesDao.class, ContentObjectAttributesDaoJdbcTemplate.class)
        .build(new TypeLiteral<DAOFactory<ContentObjectAttributesDao>>() {}));
  }
}
