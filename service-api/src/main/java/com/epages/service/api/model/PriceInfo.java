/*
 * Groups the prices that apply to a product quantity: the main price, deposit, eco-participation,
 * manufacturer price and base price. It derives a combined price from the main price plus the two
 * surcharges.
 */
package com.epages.service.api.model;

import com.epages.quantity.Quantity;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlType;

/**
 * The XML element order includes priceWithDeposits, which has no field and is always computed by
 * its getter.
 */
@XmlType(propOrder = {"quantity", "price", "depositPrice", "ecoParticipationPrice", "priceWithDeposits", "manufacturerPrice", "basePrice"})
public class PriceInfo {
    private Quantity quantity;
    private Price price;
    private Price depositPrice;
    private Price ecoParticipationPrice;
    private Price manufacturerPrice;
    private BasePrice basePrice;

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Price getManufacturerPrice() {
        return manufacturerPrice;
    }

    public void setManufacturerPrice(Price manufacturerPrice) {
        this.manufacturerPrice = manufacturerPrice;
    }

    public Price getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(Price depositPrice) {
        this.depositPrice = depositPrice;
    }

    public Price getEcoParticipationPrice() {
        return ecoParticipationPrice;
    }

    public void setEcoParticipationPrice(Price ecoParticipationPrice) {
        this.ecoParticipationPrice = ecoParticipationPrice;
    }

    // Adds the deposit and eco-participation amounts to the main amount when present, and keeps
    // the main price's currency, locale and tax type. For example, 10.00 plus a 0.25 deposit plus
    // a 0.10 eco fee gives 10.35. Returns null when there is no main price.
    public Price getPriceWithDeposits() {
        if (price == null) {
            return null;
        }

        BigDecimal total = price.getAmount();
        if (depositPrice != null) {
            total = total.add(depositPrice.getAmount());
        }
        if (ecoParticipationPrice != null) {
            total = total.add(ecoParticipationPrice.getAmount());
        }

        return Price.create(price)
                .setAmount(total)
                .build();

    }

    // Discards its argument, because the value is always derived from the other prices.
    public void setPriceWithDeposits(Price price) {
    }

    public BasePrice getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(BasePrice basePrice) {
        this.basePrice = basePrice;
    }
}
