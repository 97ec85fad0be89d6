package com.epages.quantity;

import com.epages.commons.guid.GUID;

import java.util.Locale;

import javax.inject.Inject;

final class QuantityServiceImpl implements QuantityService {

    private final UnitService unitService;

    @Inject
    public QuantityServiceImpl(UnitService unitService) {
        this.unitService = unitService;
    }

    /**
     * Without an amount or a unit there is no quantity, so that a variation's can fall back to its
     * master's.
     */
    @Override
    public Quantity create(Float amount, String unit, Locale locale) {
        if (amount == null || unit == null) {
            return null;
        }
        return new Quantity(amount, unitService.get(new GUID(unit)).getName(locale));
    }
}
