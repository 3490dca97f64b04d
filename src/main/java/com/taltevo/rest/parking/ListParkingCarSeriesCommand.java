/*
 * Request bean with one nullable Long field, parentId, read and written through its accessors.
 */
package com.taltevo.rest.parking;

public class ListParkingCarSeriesCommand {
    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
