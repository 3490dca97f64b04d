/*
 * Mutable bean of ten nullable fields: a card, its plate and owner, an end time, a free-amount
 * text and two Byte codes. It has only plain getters and setters.
 */
package com.taltevo.rest.parking;

/**
 * A month card of a plate in a parking lot.
 */
public class ParkingCardDTO {
    private Long parkingLotId;
    private String cardNumber;
    private String cardType;
    /**
     * ParkingCardStatus.fromCode maps a Byte like this to NORMAL for 1, EXPIRED for 2 and
     * SUPPORT_EXPIRED_RECHARGE for 3, and to null for null, 0 or any other value.
     */
    private Byte cardStatus;
    private String plateNumber;
    private String plateOwnerName;
    private String plateOwnerPhone;
    private Long endTime;
    /**
     * A String, not a BigDecimal like the prices elsewhere, so it is never parsed; any arithmetic
     * needs an explicit conversion, which can fail on non-numeric text.
     */
    private String freeAmount;
    /**
     * ParkingConfigFlag.fromCode maps a Byte like this to NOTSUPPORT for 0, to SUPPORT for 1, and
     * to null otherwise.
     */
    private Byte isSupportOnlinePaid;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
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

    public Byte getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(Byte cardStatus) {
        this.cardStatus = cardStatus;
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

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public Byte getIsSupportOnlinePaid() {
        return isSupportOnlinePaid;
    }

    public void setIsSupportOnlinePaid(Byte isSupportOnlinePaid) {
        this.isSupportOnlinePaid = isSupportOnlinePaid;
    }
}
