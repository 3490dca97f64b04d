/*
 * Mutable bean of eleven nullable fields: lot, plate, card number and type, a rate token and name,
 * two BigDecimal amounts, a Byte order type and two Long dates. It has no logic, only paired
 * getters and setters.
 */
package com.taltevo.rest.parking;

import java.math.BigDecimal;

/**
 * What opening an approved month card costs and covers.
 */
public class OpenCardInfoDTO {
    private Long parkingLotId;
    private String plateNumber;
    private String cardNumber;
    private String cardType;
    private String rateToken;
    private String rateName;
    /**
     * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal there while compareTo
     * treats them as equal; compare price with payMoney through compareTo.
     */
    private BigDecimal price;
    /**
     * Stored separately from price; nothing here derives one from the other or keeps them equal.
     */
    private BigDecimal payMoney;
    private Byte orderType;
    /**
     * Both dates are plain Long values with no unit or order enforced; nothing checks that
     * openDate comes before expireDate.
     */
    private Long openDate;
    private Long expireDate;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public Long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }
}
