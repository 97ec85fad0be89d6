package com.epages.quantity;

/**
 * An amount in a unit, the unit named in the requested language.
 */
public final class Quantity {

    private final Float amount;
    private final String unit;

    public Quantity(Float amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public Float getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }
}
