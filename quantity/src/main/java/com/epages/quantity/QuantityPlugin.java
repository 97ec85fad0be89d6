/*
 * Wires the quantity extension into dependency injection: services map to their implementations, a
 * units cache is provided, and an assisted factory builds SQL-backed unit DAOs from a store name,
 * with defaults from the bundled configuration file.
 */
package com.epages.quantity;

import com.epages.dao.DAOFactory;
import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.google.common.cache.Cache;
import com.google.inject.TypeLiteral;
import com.google.inject.assistedinject.FactoryModuleBuilder;

import javax.inject.Singleton;

/**
 * Plugin definition for the quantity extension.
 */
@Feature("RestApi")
public final class QuantityPlugin extends AbstractPlugin {

    @Override
    protected void configure() {
        bind(QuantityService.class).to(QuantityServiceImpl.class);
        bind(UnitService.class).to(UnitServiceImpl.class);
        // Singleton scope gives every injected service the same cache instance, so units loaded
        // for a store are reused across requests.
        bind(new TypeLiteral<Cache<String, Units>>() {}).toProvider(UnitsCacheProvider.class).in(Singleton.class);
        install(new FactoryModuleBuilder()
                .implement(UnitsDao.class, UnitsSQLDao.class)
                .build(new TypeLiteral<DAOFactory<UnitsDao>>() {}));
        bindToDefaultConfig("conf/quantity.conf");
    }
}
