/*
 * Data holder for one month-card rate, with a getter and setter per field and no checks; each
 * field stays null until set.
 */
package com.taltevo.rest.parking;

import java.math.BigDecimal;

/**
 * A recharge rate of a month card: months and price.
 */
public class ParkingRechargeRateDTO {
    private String rateToken;
    private String rateName;
    /**
     * A BigDecimal rather than an integer count, so a fractional value can be held here.
     * ParkingRechargeOrderDTO's Integer monthCount needs a conversion to take it.
     */
    private BigDecimal monthCount;
    private BigDecimal price;
    /**
     * Set independently of price; nothing here keeps price at or below originalPrice.
     */
    private BigDecimal originalPrice;

    public String getRateToken() {
        return rateToken;
    }

    public void setRateToken(String rateToken) {
        this.rateToken = rateToken;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public BigDecimal getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(BigDecimal monthCount) {
        this.monthCount = monthCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }
}
