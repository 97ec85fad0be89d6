/*
 * Names a product type and lists the variation attributes that belong to it.
 */
package com.epages.service.api.model;

import com.epages.commons.guid.GUID;

import java.util.List;

public class ProductType {

    private String name;

    private GUID productTypeId;

    /**
     * The variation attributes of this type, stored as the given list reference. It is null until
     * set.
     */
    private List<VariationAttribute> attributes;

    public GUID getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(GUID productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setAttributes(List<VariationAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<VariationAttribute> getAttributes() {
        return attributes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
