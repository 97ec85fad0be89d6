package com.epages.quantity;

import java.util.Locale;

public interface QuantityService {

    /**
     * @param unit the guid of the unit, as the shop system names it
     */
    Quantity create(Float amount, String unit, Locale locale);
}
