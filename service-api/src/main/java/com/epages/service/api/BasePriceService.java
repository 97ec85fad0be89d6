/*
 * Declares how a base price is created from a quantity, a reference quantity and unit, a price and
 * a locale, taking amounts as either Float or BigDecimal.
 */
package com.epages.service.api;

import com.epages.service.api.model.BasePrice;
import com.epages.service.api.model.Price;

import java.math.BigDecimal;
import java.util.Locale;

public interface BasePriceService {
    BasePrice create(Float quantity, Float refQuantity, String refUnit, Price price, Locale locale);
    BasePrice create(BigDecimal quantity, BigDecimal refQuantity, String refUnit, Price price, Locale locale);
}
