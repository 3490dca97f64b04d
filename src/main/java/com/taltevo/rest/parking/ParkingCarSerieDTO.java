/*
 * Bean of a Long id, a Long parentId and a String name, all nullable with plain accessors. The
 * type of parentId matches ListParkingCarSeriesCommand.parentId, so one can be passed to the
 * other.
 */
package com.taltevo.rest.parking;

/**
 * A car brand or a series under a brand.
 */
public class ParkingCarSerieDTO {
    private Long id;
    private Long parentId;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
