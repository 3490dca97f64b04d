/*
 * Holds one building's name, as listed by a keyword building search.
 */
package com.taltevo.rest.address;

public class BuildingDTO {
    private String buildingName;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
