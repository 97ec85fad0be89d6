package com.epages.shop;

/**
 * A shipping address.
 */
public class Address extends AbstractAddress {
}
