/*
 * Sends a DoClearanceCommand, which carries the application id, to the parking clearance release
 * path. The reply is parsed as ParkingClearanceLogRestResponse.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.DoClearanceCommand;
import com.taltevo.rest.parking.clearance.ParkingClearanceLogRestResponse;

/**
 * Releases the car of an application.
 */
public class DoClearanceRequest extends RestRequestBase {
    public DoClearanceRequest(Context context, DoClearanceCommand command) {
        super(context, command);
        setApi("/parking/clearance/doClearance");
        setResponseClazz(ParkingClearanceLogRestResponse.class);
    }
}
