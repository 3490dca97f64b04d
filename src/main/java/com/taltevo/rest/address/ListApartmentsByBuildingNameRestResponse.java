/*
 * RestResponseBase envelope whose typed payload is a ListApartmentByBuildingNameCommandResponse,
 * the same payload that ListCommunityApartmentsByBuildingNameRestResponse carries.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class ListApartmentsByBuildingNameRestResponse extends RestResponseBase {
    private ListApartmentByBuildingNameCommandResponse response;

    public ListApartmentByBuildingNameCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentByBuildingNameCommandResponse response) {
        this.response = response;
    }
}
