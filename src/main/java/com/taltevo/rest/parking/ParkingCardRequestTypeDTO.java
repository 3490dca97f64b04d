/*
 * Bean of a String card type id, a display name and a BigDecimal price, with plain accessors.
 */
package com.taltevo.rest.parking;

import java.math.BigDecimal;

/**
 * A kind of month card that can be applied for.
 */
public class ParkingCardRequestTypeDTO {
    private String cardTypeId;
    private String cardTypeName;
    /**
     * BigDecimal equals also compares scale, so 5.0 and 5.00 are unequal there; use compareTo to
     * compare prices.
     */
    private BigDecimal price;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
