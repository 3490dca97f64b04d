package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

/** Envelope of an application as created or released. */
public class ParkingClearanceLogRestResponse extends RestResponseBase {
    /**
     * Only a getter; nothing in this class sets it.
     */
    private ParkingClearanceLogDTO response;

    public ParkingClearanceLogDTO getResponse() {
        return response;
    }
}
