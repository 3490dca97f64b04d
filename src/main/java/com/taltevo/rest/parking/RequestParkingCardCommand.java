/*
 * Carries the input of a month-card application: the owner, the lot, the car and its owner, the
 * card type, an address, the invoice type and attached papers. It only holds values, with a getter
 * and setter per field and no checks. Every field, the attachment list included, may be null and
 * must be validated by whoever reads it.
 */
package com.taltevo.rest.parking;

import java.util.List;

public class RequestParkingCardCommand {
    /**
     * Text code accepted by ParkingOwnerType.fromCode. Only "community" maps, matched exactly and
     * case-sensitively; anything else gives null.
     */
    private String ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    /**
     * Free text with no format check here.
     */
    private String plateOwnerPhone;
    /**
     * Name kept as spelled; the getter and setter use the same spelling, so renaming the field
     * changes the property name they expose.
     */
    private Long plateOwnerEntperiseId;
    private Long carSeriesId;
    private String carSeriesName;
    private String carBrand;
    private String carColor;
    /**
     * A String, unlike the Long ids beside it, so the card type id is passed as text.
     */
    private String cardTypeId;
    private Long addressId;
    /**
     * Held as a Long, unlike the Byte codes read by this package's fromCode methods.
     */
    private Long invoiceType;
    /**
     * setAttachments stores the given list reference itself and getAttachments returns that same
     * reference, so later changes to the list show through this command.
     */
    private List<ParkingAttachmentDTO> attachments;
    private String identityCard;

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

    public Long getPlateOwnerEntperiseId() {
        return plateOwnerEntperiseId;
    }

    public void setPlateOwnerEntperiseId(Long plateOwnerEntperiseId) {
        this.plateOwnerEntperiseId = plateOwnerEntperiseId;
    }

    public Long getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(Long carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<ParkingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ParkingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }
}
