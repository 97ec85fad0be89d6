package com.epages.service.api.soap;

import com.epages.quantity.QuantityService;
import com.epages.service.api.BasePriceService;
import com.epages.service.api.model.BasePrice;
import com.epages.service.api.model.Price;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The price of the reference quantity, for a price of the given quantity (both in the reference
 * unit): 500 g for 2.00 EUR with a reference of 1000 g gives "1.000 g = 4,00 €". Without a
 * quantity, reference quantity, unit or price there is none.
 */
final class BasePriceServiceImpl implements BasePriceService {

	private final QuantityService quantityService;

	@Inject
	public BasePriceServiceImpl(QuantityService quantityService) {
		this.quantityService = quantityService;
	}

	@Override
	public BasePrice create(Float quantity, Float refQuantity, String refUnit, Price price, Locale locale) {
		if (quantity == null || refQuantity == null) {
			return null;
		}
		return create(new BigDecimal(quantity.toString()), new BigDecimal(refQuantity.toString()), refUnit, price, locale);
	}

	@Override
	public BasePrice create(BigDecimal quantity, BigDecimal refQuantity, String refUnit, Price price, Locale locale) {
		if (quantity == null || refQuantity == null || refUnit == null || price == null || quantity.signum() == 0) {
			return null;
		}
		BasePrice basePrice = new BasePrice();
		basePrice.setQuantity(quantityService.create(quantity.floatValue(), refUnit, locale));
		basePrice.setRefQuantity(quantityService.create(refQuantity.floatValue(), refUnit, locale));
		basePrice.setRefPrice(Price.create(price)
				.setAmount(price.getAmount().multiply(refQuantity).divide(quantity, 2, RoundingMode.HALF_UP))
				.build());
		return basePrice;
	}
}
