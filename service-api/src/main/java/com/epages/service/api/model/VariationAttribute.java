package com.epages.service.api.model;

import java.util.List;

/**
 * An attribute by which the variations of a master differ, with the values they take.
 */
public class VariationAttribute {

    private String name;
    private String displayName;
    private List<VariationValue> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<VariationValue> getValues() {
        return values;
    }

    public void setValues(List<VariationValue> values) {
        this.values = values;
    }
}
