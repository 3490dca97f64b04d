/*
 * Sends a CreateClearanceLogCommand to the parking clearance create path. The reply is parsed as
 * ParkingClearanceLogRestResponse; VehicleReleaseActivity uses it to file a new release
 * application.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.CreateClearanceLogCommand;
import com.taltevo.rest.parking.clearance.ParkingClearanceLogRestResponse;

/**
 * Applies for the release of a car.
 */
public class CreateClearanceLogRequest extends RestRequestBase {
    public CreateClearanceLogRequest(Context context, CreateClearanceLogCommand command) {
        super(context, command);
        setApi("/parking/clearance/createClearanceLog");
        setResponseClazz(ParkingClearanceLogRestResponse.class);
    }
}
