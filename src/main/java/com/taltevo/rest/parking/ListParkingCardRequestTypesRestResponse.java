/*
 * Reply envelope extending RestResponseBase whose payload is a
 * ListParkingCardRequestTypesResponse, so the type list and its text travel together under one
 * field.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListParkingCardRequestTypesRestResponse extends RestResponseBase {
    private ListParkingCardRequestTypesResponse response;

    public ListParkingCardRequestTypesResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCardRequestTypesResponse response) {
        this.response = response;
    }
}
