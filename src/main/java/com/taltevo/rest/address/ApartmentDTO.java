/*
 * One apartment in a building listing: its name, address id, family id and a Byte living status.
 * Each field is boxed and stays null until set.
 */
package com.taltevo.rest.address;

public class ApartmentDTO {
    /**
     * livingStatus is a raw Byte code per apartment. ListApartmentByBuildingNameCommandResponse
     * reports a separate apartmentLivingCount beside the list.
     */
    private Byte livingStatus;
    private Long familyId;
    private Long addressId;
    private String apartmentName;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Byte getLivingStatus() {
        return livingStatus;
    }

    public void setLivingStatus(Byte livingStatus) {
        this.livingStatus = livingStatus;
    }
}
