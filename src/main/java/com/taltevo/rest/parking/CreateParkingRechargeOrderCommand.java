/*
 * Carries the inputs of a parking recharge order: the owner, the lot and plate, the plate owner
 * and paying enterprise, the card and rate chosen, a month count, the price, and invoice and order
 * types. Every setter stores its argument unchanged, so no field is checked against another here;
 * for example, price is not computed from monthCount and the rate.
 */
package com.taltevo.rest.parking;

import java.math.BigDecimal;

public class CreateParkingRechargeOrderCommand {
    /**
     * Paired with ownerId here and in the other parking commands; either may be null.
     */
    private String ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    private String plateOwnerPhone;
    private Long payerEnterpriseId;
    private String cardNumber;
    /**
     * The rate's token and name are stored separately; nothing here keeps them in step.
     */
    private String rateToken;
    private String rateName;
    /**
     * A nullable Integer with no range check, so zero or negative counts pass through.
     */
    private Integer monthCount;
    /**
     * BigDecimal keeps the amount exact; it is stored as given, not derived from monthCount.
     */
    private BigDecimal price;
    /**
     * A Long here, while orderType below is a Byte; either may be null.
     */
    private Long invoiceType;
    /**
     * A Byte, so null or any of 256 values; its meanings are not set in this class.
     */
    private Byte orderType;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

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

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public Long getPayerEnterpriseId() {
        return payerEnterpriseId;
    }

    public void setPayerEnterpriseId(Long payerEnterpriseId) {
        this.payerEnterpriseId = payerEnterpriseId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }
}
