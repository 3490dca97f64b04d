/*
 * Holds one history address as an id, address text and a building name; these entries fill the
 * historyAddresses list of GetUserRelatedAddressByCommunityResponse.
 */
package com.taltevo.rest.pmtask;

public class PmTaskHistoryAddressDTO {
    private Long id;
    private String address;
    private String buildingName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
