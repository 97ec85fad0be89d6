/*
 * Models one page of a product listing as plain bean fields: the products on the page, the total
 * count, the page number and the page size. EMPTY is a shared, prebuilt instance with an empty
 * product list and all three numbers left at zero.
 */
package com.epages.service.api.model;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One page of products, and how many there are in all.
 */
@XmlRootElement
public class Products {

    private List<Product> products;
    private int size;
    private int page;
    private int resultsPerPage;

    /**
     * No products.
     */
    public static final Products EMPTY = new Products();

    static {
        // Collections.emptyList() is immutable, so adding a product to EMPTY's list throws
        // UnsupportedOperationException.
        EMPTY.setProducts(Collections.<Product>emptyList());
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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
}
