/*
 * Models one page of a master's variations, the attributes they vary by, and hypermedia links,
 * marked as an XML root element. Unlike the other lists, links has no setter. It starts null and
 * addLink creates it on first use, so getLinks returns null until a link has been added.
 */
package com.epages.service.api.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.springframework.hateoas.Link;

/**
 * One page of the variations of a master, the attributes they differ by and the link to the master.
 */
@XmlRootElement
public class Variations {

    private int results;
    private int page;
    private int resultsPerPage;
    private List<VariationSummary> items;
    private List<VariationAttribute> variationAttributes;
    private List<Link> links;

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getResultsPerPage() {
        return resultsPerPage;
    }

    public void setResultsPerPage(int resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
    }

    public List<VariationSummary> getItems() {
        return items;
    }

    public void setItems(List<VariationSummary> items) {
        this.items = items;
    }

    public List<VariationAttribute> getVariationAttributes() {
        return variationAttributes;
    }

    public void setVariationAttributes(List<VariationAttribute> variationAttributes) {
        this.variationAttributes = variationAttributes;
    }

    public List<Link> getLinks() {
        return links;
    }

    /**
     * Appends links in call order. A duplicate link is added again, because the list does not
     * check for it.
     */
    public void addLink(Link link) {
        if (links == null) {
            links = new ArrayList<Link>();
        }
        links.add(link);
    }
}
