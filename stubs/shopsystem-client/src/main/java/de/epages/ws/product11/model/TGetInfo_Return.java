/*
 * Stand-in for the shop system's web service client library: model type of its answers and
 * requests (only the members the parts use).
 */
package de.epages.ws.product11.model;

import de.epages.ws.common.model.TAttribute;
import de.epages.ws.common.model.TError;
import de.epages.ws.common.model.TLocalizedValue;

/**
 * Unlike the library's generated class, which also has setters, this one only offers getters.
 */
public class TGetInfo_Return {

	private String path;
	private String alias;
	private String _class;
	private TLocalizedValue[] name;
	private TLocalizedValue[] description;
	private TLocalizedValue[] text;
	private Boolean isVisible;
	private String taxClass;
	private Float weight;
	private String weightUnit;
	private TShippingMethod[] shippingMethods;
	private String[] subProducts;
	private String superProduct;
	private TAttribute[] variationAttributes;
	private TProductPrice[] productPrices;
	private TProductPrice[] depositPrices;
	private TProductPrice[] ecoParticipationPrices;
	private TProductPrice[] manufacturerPrices;
	private Float priceQuantity;
	private String orderUnit;
	private Float refAmount;
	private Float refContentAmount;
	private String refUnit;
	private TAttribute[] attributes;
	private TError error;

	public String getPath() {
		return path;
	}

	public String getAlias() {
		return alias;
	}

	public String get_class() {
		return _class;
	}

	public TLocalizedValue[] getName() {
		return name;
	}

	public TLocalizedValue[] getDescription() {
		return description;
	}

	public TLocalizedValue[] getText() {
		return text;
	}

	public Boolean getIsVisible() {
		return isVisible;
	}

	public String getTaxClass() {
		return taxClass;
	}

	public Float getWeight() {
		return weight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public TShippingMethod[] getShippingMethods() {
		return shippingMethods;
	}

	public String[] getSubProducts() {
		return subProducts;
	}

	public String getSuperProduct() {
		return superProduct;
	}

	public TAttribute[] getVariationAttributes() {
		return variationAttributes;
	}

	public TProductPrice[] getProductPrices() {
		return productPrices;
	}

	public TProductPrice[] getDepositPrices() {
		return depositPrices;
	}

	public TProductPrice[] getEcoParticipationPrices() {
		return ecoParticipationPrices;
	}

	public TProductPrice[] getManufacturerPrices() {
		return manufacturerPrices;
	}

	public Float getPriceQuantity() {
		return priceQuantity;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public Float getRefAmount() {
		return refAmount;
	}

	public Float getRefContentAmount() {
		return refContentAmount;
	}

	public String getRefUnit() {
		return refUnit;
	}

	public TAttribute[] getAttributes() {
		return attributes;
	}

	public TError getError() {
		return error;
	}
}
