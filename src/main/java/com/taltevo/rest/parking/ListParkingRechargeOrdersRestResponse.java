/*
 * Reply envelope extending RestResponseBase whose payload is a ListParkingRechargeOrdersResponse,
 * bundling the order list with its next-page anchor.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListParkingRechargeOrdersRestResponse extends RestResponseBase {
    private ListParkingRechargeOrdersResponse response;

    public ListParkingRechargeOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingRechargeOrdersResponse response) {
        this.response = response;
    }
}
