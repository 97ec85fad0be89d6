/*
 * Builds a ProductType whose variation attributes come one per map entry, each holding the
 * pre-defined values of that entry.
 */
package com.epages.service.api.soap;

import com.epages.service.api.model.ProductType;
import com.epages.service.api.model.VariationAttribute;
import com.epages.service.api.model.VariationValue;

import de.epages.ws.producttype2.model.TGetPreDefAttributeInfo_Return;
import de.epages.ws.producttype2.model.TGetProductAttributeInfo_Return;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each pre-defined attribute becomes a variation attribute with its values.
 */
class ProductTypeConverter {

	/**
	 * Output order is the map's entry order, so a LinkedHashMap keeps the caller's order. An empty
	 * map gives a ProductType with an empty attribute list.
	 */
	public ProductType convert(Map<TGetProductAttributeInfo_Return, TGetPreDefAttributeInfo_Return[]> preDefAttributes) {
		List<VariationAttribute> attributes = new ArrayList<>();
		for (Map.Entry<TGetProductAttributeInfo_Return, TGetPreDefAttributeInfo_Return[]> entry : preDefAttributes.entrySet()) {
			VariationAttribute attribute = new VariationAttribute();
			// The key's alias becomes the name and its name the display name, shown in the API as,
			// for example, "Colour".
			attribute.setName(entry.getKey().getAlias());
			attribute.setDisplayName(entry.getKey().getName());
			List<VariationValue> values = new ArrayList<>();
			for (TGetPreDefAttributeInfo_Return preDefValue : entry.getValue()) {
				VariationValue value = new VariationValue();
				// Only the value is copied; other VariationValue fields stay unset.
				value.setValue(preDefValue.getValue());
				values.add(value);
			}
			attribute.setValues(values);
			attributes.add(attribute);
		}
		ProductType productType = new ProductType();
		productType.setAttributes(attributes);
		return productType;
	}
}
