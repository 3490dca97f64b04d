/*
 * Sends a CheckAuthorityCommand to the parking clearance check-authority path. The reply is parsed
 * as CheckAuthorityRestResponse, which tells callers whether the vehicle release screens may be
 * opened.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.CheckAuthorityCommand;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;

/**
 * Asks whether the user may use vehicle release (parking clearance).
 */
public class CheckAuthorityRequest extends RestRequestBase {
    public CheckAuthorityRequest(Context context, CheckAuthorityCommand command) {
        super(context, command);
        setApi("/parking/clearance/checkAuthority");
        setResponseClazz(CheckAuthorityRestResponse.class);
    }
}
