/*
 * Request bean for paging: owner type, owner id and parking lot id, plus a Long page anchor and an
 * Integer page size. All are nullable, each with a plain accessor pair.
 */
package com.taltevo.rest.parking;

public class ListParkingRechargeOrdersCommand {
    private String ownerType;
    private Long ownerId;
    private Long parkingLotId;
    /**
     * Same Long type as ListParkingRechargeOrdersResponse.nextPageAnchor, so that value can be
     * handed to setPageAnchor directly.
     */
    private Long pageAnchor;
    private Integer pageSize;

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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
