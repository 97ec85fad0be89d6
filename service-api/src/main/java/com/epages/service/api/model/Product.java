/*
 * Models a product for XML binding: identity, texts, images, pricing, availability, shipping and
 * weight data, and hypermedia links. Several members are marked @XmlTransient, so they stay in the
 * object without being serialized. Links are built up one at a time through addLink instead of a
 * setter.
 */
package com.epages.service.api.model;

import com.epages.commons.guid.GUID;
import com.epages.quantity.Quantity;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.springframework.hateoas.Link;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class Product {

    private GUID productId;
    private String name;
    private String shortDescription;
    private String description;
    /**
     * Image holds a classifier that defines a natural order, so a caller can sort this list by
     * size.
     */
    private List<Image> images;
    private PriceInfo priceInfo;
    private Boolean forSale;
    private Boolean specialOffer;
    private Quantity deliveryWeight;
    /**
     * Links to the shipping methods this product may use. When null, the product carries no such
     * restriction list.
     */
    private List<Link> shippingMethodsRestrictedTo;
    private String taxClass;
    private String availabilityText;
    /**
     * The coarse stock state, kept next to availabilityText, which is free text set on its own.
     */
    private Availability availability;
    private GUID productType;
    /**
     * GUIDs of this product's variations. They are excluded from XML, like productType and
     * attributeSelection.
     */
    private List<GUID> variationIds;
    private List<Link> links;
    /**
     * A primitive field, so it defaults to false and can never be null, unlike forSale and
     * specialOffer.
     */
    private boolean useSlideshow;

    /**
     * Maps an attribute name to one or more selected values. It is excluded from XML.
     */
    private Multimap<String, String> attributeSelection;

    /**
     * Lower-case constants used as the sort key in ProductService.getAll.
     */
    public static enum SortAttribute {
            name,
            price
    }

    public static enum Availability {
        OnStock,
        WarnStock,
        OutStock
    }


    public GUID getProductId() {
        return productId;
    }

    public void setProductId(GUID productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public Quantity getDeliveryWeight() {
        return deliveryWeight;
    }

    public void setDeliveryWeight(Quantity deliveryWeight) {
        this.deliveryWeight = deliveryWeight;
    }

    public List<Link> getShippingMethodsRestrictedTo() {
        return shippingMethodsRestrictedTo;
    }

    public void setShippingMethodsRestrictedTo(List<Link> shippingMethodsRestrictedTo) {
        this.shippingMethodsRestrictedTo = shippingMethodsRestrictedTo;
    }

    @XmlTransient
    public String getTaxClass() {
        return taxClass;
    }

    public void setTaxClass(String taxClass) {
        this.taxClass = taxClass;
    }

    public String getAvailabilityText() {
        return availabilityText;
    }

    public void setAvailabilityText(String availabilityText) {
        this.availabilityText = availabilityText;
    }

    public Availability getAvailability() {
        return availability;
    }

    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    /**
     * Returns the wrapper Boolean, which is null when never set, so unboxing callers must check
     * for null first.
     */
    public Boolean isForSale() {
        return forSale;
    }

    public void setForSale(Boolean forSale) {
        this.forSale = forSale;
    }

    public Boolean isSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(Boolean specialOffer) {
        this.specialOffer = specialOffer;
    }

    @XmlTransient
    public List<GUID> getVariationIds() {
        return variationIds;
    }

    public void setVariationIds(List<GUID> variationIds) {
        this.variationIds = variationIds;
    }

    /**
     * Null until the first addLink call, since there is no setter for links.
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * Creates the list on the first call and appends in call order. Duplicate links are kept.
     */
    public void addLink(Link link) {
        if (links == null) {
            links = new ArrayList<Link>();
        }

        links.add(link);
    }
    public void setAttributeSelection(Multimap<String, String> attributeSelection) {
        this.attributeSelection = attributeSelection;
    }

    @XmlTransient
    public Multimap<String, String> getAttributeSelection() {
        return attributeSelection;
    }

    @XmlTransient
    public GUID getProductType() {
        return productType;
    }

    public void setProductType(GUID productType) {
        this.productType = productType;
    }

    @XmlTransient
    public boolean isUseSlideshow() {
        return useSlideshow;
    }

    public void setUseSlideshow(boolean useSlideshow) {
        this.useSlideshow = useSlideshow;
    }

}
