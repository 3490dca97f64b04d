/*
 * Holds one address row for the address lists. It carries the display text, the address id,
 * organization id and building name that go with it, and a chosen flag that the adapters read to
 * decide whether to show the check mark.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.model;

/**
 * One address row of the address picker, with the chosen flag.
 */
public class AddressCheck {

    private String address;
    /**
     * Boxed, so an unset id stays null rather than 0, and unboxing a null one throws.
     */
    private Long addressId;
    private Long organizationId;
    private String buildingName;
    /**
     * Nothing here keeps a single row chosen; callers must clear the other flags themselves.
     */
    private boolean choosen;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public boolean isChoosen() {
        return choosen;
    }

    public void setChoosen(boolean choosen) {
        this.choosen = choosen;
    }
}
