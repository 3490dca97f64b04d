/*
 * Mutable pair of a building's Long id and name, both null until set; the setters store values
 * unchecked.
 */
package com.taltevo.rest.community;

public class BuildingDTO {
    private Long id;
    private String buildingName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
