/*
 * Plain data holder for one order, with a getter and setter per field and no checks. Every field
 * is a wrapper type, so any value never set stays null and must be null-checked before unboxing.
 */
package com.taltevo.rest.parking;

import java.math.BigDecimal;

/**
 * A parking recharge or temporary-fee order.
 */
public class ParkingRechargeOrderDTO {
    private Long id;
    private Long orderNo;
    private Long parkingLotId;
    private String parkingLotName;
    private String plateNumber;
    private String plateOwnerName;
    /**
     * Byte code accepted by ParkingRechargeType.fromCode: 1 gives MONTHLY, 2 gives TEMPORARY, and
     * any other value or null gives null.
     */
    private Byte rechargeType;
    /**
     * Byte code accepted by ParkingRechargeOrderStatus.fromCode; for example, 2 gives RECHARGED,
     * and a code outside 0 to 4 gives null.
     */
    private Byte status;
    /**
     * Held as an Integer, while ParkingRechargeRateDTO keeps monthCount as a BigDecimal. Copying a
     * rate into an order therefore needs an explicit conversion such as intValueExact, which
     * throws if the rate value has a fraction.
     */
    private Integer monthCount;
    /**
     * BigDecimal keeps exact decimal amounts. Compare prices with compareTo, because equals also
     * compares scale and treats 10.0 and 10.00 as different.
     */
    private BigDecimal price;
    private Long startPeriod;
    private Long endPeriod;
    private Long paidTime;
    /**
     * Text code accepted by PaidTypeStatus.fromCode: "alipay" or "wechat", matched exactly;
     * anything else gives null.
     */
    private String paidType;
    /**
     * Integer, like parkingTime and delayTime in ParkingTempFeeDTO, so those values copy across
     * without conversion.
     */
    private Integer parkingTime;
    private Integer delayTime;
    private String contact;
    /**
     * Free text stored as given; nothing here ties it to a particular status value.
     */
    private String errorDescription;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public Byte getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Byte rechargeType) {
        this.rechargeType = rechargeType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(Long startPeriod) {
        this.startPeriod = startPeriod;
    }

    public Long getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Long endPeriod) {
        this.endPeriod = endPeriod;
    }

    public Long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(Long paidTime) {
        this.paidTime = paidTime;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
