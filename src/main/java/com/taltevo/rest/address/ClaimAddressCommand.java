/*
 * Mutable bean that names the apartment to claim by a community id plus building and apartment
 * names as plain Strings, not by an apartment id. All fields are boxed and stay null until set.
 */
package com.taltevo.rest.address;

/**
 * Claims an apartment as the user's address (optionally replacing one); the claim waits for approval.
 */
public class ClaimAddressCommand {
    /**
     * replacedAddressId matters only when the claim replaces an existing address. When no
     * replacement is meant it stays null.
     */
    private Long replacedAddressId;
    private Long communityId;
    private String buildingName;
    private String apartmentName;
    private Long historyId;

    public Long getReplacedAddressId() {
        return replacedAddressId;
    }

    public void setReplacedAddressId(Long replacedAddressId) {
        this.replacedAddressId = replacedAddressId;
    }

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

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }
}
