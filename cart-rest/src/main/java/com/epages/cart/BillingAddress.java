package com.epages.cart;

import com.epages.shop.AbstractAddress;

/**
 * The billing address of a cart.
 */
public class BillingAddress extends AbstractAddress {
}
