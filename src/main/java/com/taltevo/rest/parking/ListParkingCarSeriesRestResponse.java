/*
 * Reply envelope extending RestResponseBase whose payload wraps the car-series list in a
 * ListParkingCarSeriesResponse rather than holding the list directly.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class ListParkingCarSeriesRestResponse extends RestResponseBase {
    private ListParkingCarSeriesResponse response;

    public ListParkingCarSeriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCarSeriesResponse response) {
        this.response = response;
    }
}
