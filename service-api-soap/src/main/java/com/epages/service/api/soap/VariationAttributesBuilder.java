/*
 * Builds the variation attribute list of a master product. From the product type's attributes it
 * keeps those named in the master's attribute selection, and within each one it keeps only the
 * values the master selects. master and productType must both be called before build, because
 * build reads both fields without a null check. The output follows the product type's order of
 * attributes and values.
 */
package com.epages.service.api.soap;

import com.epages.commons.builder.IBuilder;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.ProductType;
import com.epages.service.api.model.VariationAttribute;
import com.epages.service.api.model.VariationValue;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class VariationAttributesBuilder implements IBuilder<List<VariationAttribute>> {

	/**
	 * Maps each attribute name to its selected values, as taken from the master; its key set
	 * decides which attributes appear.
	 */
	private Multimap<String, String> masterAttributeSelection;

	private List<VariationAttribute> productTypeAttributes;

	public static VariationAttributesBuilder create() {
		return new VariationAttributesBuilder();
	}

	public VariationAttributesBuilder master(Product master) {
		masterAttributeSelection = master.getAttributeSelection();
		return this;
	}

	public VariationAttributesBuilder productType(ProductType productType) {
		productTypeAttributes = productType.getAttributes();
		return this;
	}

	@Override
	public List<VariationAttribute> build() {

		// For example, with type attributes Color (red, blue, green) and Size (S, M) and a
		// selection Color→{red, blue}, the result is a single Color attribute with red and blue;
		// Size is dropped because the selection has no Size key.
		List<VariationAttribute> variationAttributes = selectVariationAttributes(productTypeAttributes, masterAttributeSelection.keySet());

		List<VariationAttribute> results = new ArrayList<>(variationAttributes.size());
		for (VariationAttribute variationAttribute : variationAttributes) {
			results.add(getVariationAttribute(variationAttribute, masterAttributeSelection));
		}
		return results;
	}

	/**
	 * Copies name and display name into a new object, so the product type's own attribute is not
	 * modified.
	 */
	private static VariationAttribute getVariationAttribute(VariationAttribute productTypeAttribute, Multimap<String, String> variationMultiMap) {
		VariationAttribute attribute = new VariationAttribute();
		attribute.setName(productTypeAttribute.getName());
		attribute.setDisplayName(productTypeAttribute.getDisplayName());
		attribute.setValues(getVariationValues(productTypeAttribute, variationMultiMap));
		return attribute;
	}

	private static List<VariationValue> getVariationValues(VariationAttribute productTypeAttribute, Multimap<String, String> variationMultiMap) {
		List<VariationValue> values = new ArrayList<>();
		for (VariationValue value : productTypeAttribute.getValues()) {
			// containsEntry needs both the attribute name and the value to match. A value the type
			// defines but the master does not select is dropped, and a selected value the type
			// does not define never appears.
			if (variationMultiMap.containsEntry(productTypeAttribute.getName(), value.getValue())) {
				values.add(value);
			}
		}
		return values;
	}

	private static List<VariationAttribute> selectVariationAttributes(List<VariationAttribute> prodTypeAttributes, Set<String> variationNames) {
		List<VariationAttribute> results = new ArrayList<>();
		for (VariationAttribute productTypeAttribute : prodTypeAttributes) {
			if (variationNames.contains(productTypeAttribute.getName())) {
				results.add(productTypeAttribute);
			}
		}
		return results;
	}
}
