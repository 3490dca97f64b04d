/*
 * Describes one address of an owner: its id, a full address string, and building and apartment
 * strings.
 */
package com.taltevo.rest.organization.pm;

public class OrganizationOwnerAddressDTO {
    private Long addressId;
    /**
     * Kept apart from building and apartment; this class does not join or split them, so a reader
     * of all three gets each as it was set.
     */
    private String address;
    private String building;
    private String apartment;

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

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }
}
