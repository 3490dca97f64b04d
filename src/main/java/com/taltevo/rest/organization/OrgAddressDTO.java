/*
 * Describes one address tied to an organisation: its id, a full address string, building and
 * apartment names, and the owning organisation's id, each stored unchanged.
 */
package com.taltevo.rest.organization;

public class OrgAddressDTO {
    private Long addressId;
    /**
     * Kept separate from buildingName and apartmentName; this class does not build it from them,
     * so the three can disagree.
     */
    private String address;
    private String buildingName;
    /**
     * Points back to the organisation; nothing here checks it against the request that returned
     * the address.
     */
    private Long organizationId;
    private String apartmentName;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }
}
