/*
 * Request that posts an AddPunchPointsCommand to the techpark punch addPunchPoints API; unlike the
 * check and list requests here, it registers no response class.
 */
package com.taltevo.android.vendor.modual.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.AddPunchPointsCommand;

public class AddPunchPointsRequest extends RestRequestBase {

    private static final String TAG = AddPunchPointsRequest.class.getSimpleName();

    public AddPunchPointsRequest(Context context, AddPunchPointsCommand request) {
        super(context, request);

        setApi("/techpark/punch/addPunchPoints");
    }
}
