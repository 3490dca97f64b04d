/*
 * Reply envelope extending RestResponseBase whose payload is a list of ParkingLotDTO, held by
 * reference and null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListParkingLotsRestResponse extends RestResponseBase {
    private List<ParkingLotDTO> response;

    public List<ParkingLotDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingLotDTO> response) {
        this.response = response;
    }
}
