/*
 * Data holder for one temporary car's fee, with a getter and setter per field and no checks. All
 * fields are wrapper types and stay null until set.
 */
package com.taltevo.rest.parking;

import java.math.BigDecimal;

/**
 * The fee of a temporary car.
 */
public class ParkingTempFeeDTO {
    private String plateNumber;
    /**
     * Long values, like the Long time fields of ParkingRechargeOrderDTO; nothing here requires
     * entryTime to come before payTime.
     */
    private Long entryTime;
    private Long payTime;
    /**
     * Integer durations of the same type as parkingTime and delayTime in ParkingRechargeOrderDTO,
     * so they copy across unchanged.
     */
    private Integer parkingTime;
    private Integer delayTime;
    /**
     * Set independently; no relation to parkingTime or delayTime is computed or checked here.
     */
    private Integer remainingTime;
    private BigDecimal price;
    /**
     * Held apart from price, and nothing keeps price at or below originalPrice. Compare the two
     * with compareTo, since BigDecimal equals also weighs scale.
     */
    private BigDecimal originalPrice;
    private String orderToken;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Integer getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Integer parkingTime) {
        this.parkingTime = parkingTime;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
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

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }
}
