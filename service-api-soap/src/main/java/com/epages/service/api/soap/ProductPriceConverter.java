/*
 * Contract for turning a SOAP product price into a Price for the locale.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.Price;

import de.epages.ws.product11.model.TProductPrice;

import java.util.Locale;

public interface ProductPriceConverter {

	Price convert(TProductPrice tProductPrice, Locale locale);
}
