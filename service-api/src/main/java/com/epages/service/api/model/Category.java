/*
 * JAXB model of a category as the API returns it. Name, texts and images are plain bean
 * properties. The parent and sub-categories are JAX-RS Link values written through
 * Link.JaxbAdapter, which the REST test reads as objects with an href and a rel.
 */
package com.epages.service.api.model;

import com.epages.commons.guid.GUID;

import java.util.List;

import javax.ws.rs.core.Link;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A category of a shop, with links to its parent and its visible sub-categories.
 */
@XmlRootElement
public class Category {

    private GUID guid;
    private String name;
    private String description;
    private String pageTitle;
    private List<Image> images;
    /**
     * Being primitive, it reads false when never set.
     */
    private boolean specialOffer;
    /**
     * Null for the root category, which the API shows as a JSON null parent.
     */
    private Link parent;
    private List<Link> subCategories;

    public GUID getGuid() {
        return guid;
    }

    public void setGuid(GUID guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public boolean isSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(boolean specialOffer) {
        this.specialOffer = specialOffer;
    }

    /**
     * The adapter turns a Link into a form JAXB can write; on the list getter below, JAXB applies
     * it to each element.
     */
    @XmlJavaTypeAdapter(Link.JaxbAdapter.class)
    public Link getParent() {
        return parent;
    }

    public void setParent(Link parent) {
        this.parent = parent;
    }

    @XmlJavaTypeAdapter(Link.JaxbAdapter.class)
    public List<Link> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<Link> subCategories) {
        this.subCategories = subCategories;
    }
}
