/*
 * Registers Guice bindings that map the JDBC template factory interfaces to their implementations
 * and that build Synchronizer instances as ReplicationTokenSynchronizer.
 */
package com.epages.dao;

import com.epages.commons.Synchronizer;
import com.epages.plugin.AbstractPlugin;
import com.google.inject.TypeLiteral;
import com.google.inject.assistedinject.FactoryModuleBuilder;

public class DaoPlugin extends AbstractPlugin {

    @Override
    protected void configure() {
        bind(JdbcTemplateFactory.class).to(JdbcTemplateFactoryImpl.class);
        bind(NamedParameterJdbcTemplateFactory.class).to(NamedParameterJdbcTemplateFactoryImpl.class);

        // Guice generates the DAOFactory implementation, and the anonymous TypeLiteral subclass
        // keeps its generic type argument, which erasure would otherwise drop.
        install(new FactoryModuleBuilder()
                .implement(Synchronizer.class, ReplicationTokenSynchronizer.class)
                .build(new TypeLiteral<DAOFactory<Synchronizer>>(){}));
    }
}
