/*
 * Holds a building's ApartmentDTO list plus apartmentLivingCount, an Integer reported beside the
 * list rather than computed here. Nothing keeps it in step with the list. Two envelope classes
 * carry this payload.
 */
package com.taltevo.rest.address;

import java.util.List;

public class ListApartmentByBuildingNameCommandResponse {
    private Integer apartmentLivingCount;
    private List<ApartmentDTO> apartmentList;

    public List<ApartmentDTO> getApartmentList() {
        return apartmentList;
    }

    public void setApartmentList(List<ApartmentDTO> apartmentList) {
        this.apartmentList = apartmentList;
    }

    public Integer getApartmentLivingCount() {
        return apartmentLivingCount;
    }

    public void setApartmentLivingCount(Integer apartmentLivingCount) {
        this.apartmentLivingCount = apartmentLivingCount;
    }
}
