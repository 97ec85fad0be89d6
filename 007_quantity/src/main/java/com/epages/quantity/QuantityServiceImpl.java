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

    @Override
    public Quantity create(Float amount, String unit, Locale locale) {
        return new Quantity(amount, unitService.get(new GUID(unit)).getName(locale));
    }
}
