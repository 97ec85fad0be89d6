/*
 * Resolves a unit by GUID for the current store, loading the store's whole unit set once through a
 * DAO and keeping it in the shared cache keyed by store name.
 */
package com.epages.quantity;

import com.epages.commons.guid.GUID;
import com.epages.dao.DAOFactory;
import com.epages.plugin.Storename;
import com.google.common.cache.Cache;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

final class UnitServiceImpl implements UnitService {

    private final DAOFactory<UnitsDao> daoFactory;
    private final Provider<String> siteProvider;
    private final Cache<String, Units> cache;

    @Inject
    public UnitServiceImpl(
            DAOFactory<UnitsDao> daoFactory,
            @Storename Provider<String> siteProvider,
            Cache<String, Units> cache) {
        this.daoFactory = daoFactory;
        this.siteProvider = siteProvider;
        this.cache = cache;
    }

    @Override
    public Unit get(GUID guid) {
        Units units = loadUnitsForStore(siteProvider.get());
        Unit unit = units.getUnit(guid);
        // A GUID missing from the store's units raises NullPointerException naming that GUID
        // instead of returning null.
        return Objects.requireNonNull(unit, "unknown unit " + guid);
    }

    private Units loadUnitsForStore(String storename) {
        Units units = cache.getIfPresent(storename);
        if (units != null) {
            return units;
        }

        // On a miss a DAO is created for this store name and its full result cached, so later
        // lookups skip the database.
        units = daoFactory.create(storename).getUnits();
        cache.put(storename, units);
        return units;
    }
}
