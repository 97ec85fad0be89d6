package com.epages.service.api.model;

/**
 * The value of one variation attribute that tells a variation apart.
 */
public class VariationIdentifier {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
