/*
 * Asks for the apartments of one building. The building is named by its name String, within a
 * community given by id, rather than by a building id.
 */
package com.taltevo.rest.address;

public class ListApartmentByBuildingNameCommand {
    private Long communityId;
    private String buildingName;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
