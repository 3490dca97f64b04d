package com.taltevo.rest.address;

import java.util.List;

public class ListApartmentByBuildingNameCommandResponse {
    private List<ApartmentDTO> apartmentList;

    public List<ApartmentDTO> getApartmentList() {
        return apartmentList;
    }

    public void setApartmentList(List<ApartmentDTO> apartmentList) {
        this.apartmentList = apartmentList;
    }
}
