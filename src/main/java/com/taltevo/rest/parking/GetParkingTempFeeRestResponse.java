/*
 * Reply envelope extending RestResponseBase with one ParkingTempFeeDTO payload, null until
 * setResponse stores it.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class GetParkingTempFeeRestResponse extends RestResponseBase {
    private ParkingTempFeeDTO response;

    public ParkingTempFeeDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingTempFeeDTO response) {
        this.response = response;
    }
}
