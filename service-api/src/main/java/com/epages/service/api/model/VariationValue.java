package com.epages.service.api.model;

/**
 * A value that a variation attribute can take.
 */
public class VariationValue {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
