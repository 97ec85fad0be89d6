/*
 * Holds one e-mail address as a plain string; nothing here checks its form or whether it is null.
 */
package com.epages.service.api.model;

/**
 * An e-mail address.
 */
public class EmailAddress {

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
