/*
 * Mutable bean of ten nullable fields for one application: two ids, a plate and owner name, a card
 * type id, a Byte status, an Integer ranking, a flow case id, a creation time and a list of
 * ParkingAttachmentDTO.
 */
package com.taltevo.rest.parking;

import java.util.List;

/**
 * A month-card application.
 */
public class ParkingCardRequestDTO {
    private Long id;
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    /**
     * A String matching ParkingCardRequestTypeDTO.cardTypeId, so the two can be compared with
     * equals; == would only compare references.
     */
    private String cardTypeId;
    private Byte status;
    /**
     * An Integer, so unboxing an unset ranking to int throws NullPointerException.
     */
    private Integer ranking;
    private Long flowCaseId;
    private Long createTime;
    /**
     * Stored and returned by reference, since the setter does not copy, so changes to the caller's
     * list show through getAttachments. An unset list is null rather than empty.
     */
    private List<ParkingAttachmentDTO> attachments;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<ParkingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ParkingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }
}
