/*
 * Reply envelope extending RestResponseBase with a single ParkingRequestCardConfigDTO payload,
 * which stays null until setResponse is called.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

public class GetParkingRequestCardConfigRestResponse extends RestResponseBase {
    private ParkingRequestCardConfigDTO response;

    public ParkingRequestCardConfigDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingRequestCardConfigDTO response) {
        this.response = response;
    }
}
