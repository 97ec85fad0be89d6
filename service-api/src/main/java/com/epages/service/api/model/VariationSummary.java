/*
 * Links to one variation and lists the attribute selection that identifies it among its siblings.
 */
package com.epages.service.api.model;

import java.util.List;

import org.springframework.hateoas.Link;

public class VariationSummary {
    private Link link;
    /**
     * Each entry identifies the variation by one attribute. It is null until set.
     */
    private List<VariationIdentifier> attributeSelection;

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public List<VariationIdentifier> getAttributeSelection() {
        return attributeSelection;
    }

    public void setAttributeSelection(List<VariationIdentifier> attributeSelection) {
        this.attributeSelection = attributeSelection;
    }
}
