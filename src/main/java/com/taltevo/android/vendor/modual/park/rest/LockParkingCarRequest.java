/*
 * Sends a LockParkingCarCommand to the lock-car API; unlike the other park requests here, it sets
 * only the API path and no response class.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.LockParkingCarCommand;

/**
 * Request for locking or unlocking a parked car.
 */
public class LockParkingCarRequest extends RestRequestBase {

    public LockParkingCarRequest(Context context, LockParkingCarCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LOCKPARKINGCAR_URL);
    }
}
