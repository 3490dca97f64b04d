/*
 * RestResponseBase envelope over a ListApartmentByBuildingNameCommandResponse. It has the same
 * shape as ListApartmentsByBuildingNameRestResponse, so the two replies read identically.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class ListCommunityApartmentsByBuildingNameRestResponse extends RestResponseBase {
    private ListApartmentByBuildingNameCommandResponse response;

    public ListApartmentByBuildingNameCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentByBuildingNameCommandResponse response) {
        this.response = response;
    }
}
