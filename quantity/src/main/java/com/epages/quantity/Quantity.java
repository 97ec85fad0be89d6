package com.epages.quantity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An amount in a unit, the unit named in the requested language.
 */
public final class Quantity {

    private final Float amount;
    private final String unit;

    @JsonCreator
    public Quantity(@JsonProperty("amount") Float amount, @JsonProperty("unit") String unit) {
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
