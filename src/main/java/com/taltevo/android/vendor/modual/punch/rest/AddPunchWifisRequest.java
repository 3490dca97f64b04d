/*
 * Request that posts an AddPunchWifisCommand to the techpark punch addPunchWifis API; unlike the
 * check and list requests here, it registers no response class.
 */
package com.taltevo.android.vendor.modual.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.AddPunchWifisCommand;

public class AddPunchWifisRequest extends RestRequestBase {

    private static final String TAG = AddPunchWifisRequest.class.getSimpleName();

    public AddPunchWifisRequest(Context context, AddPunchWifisCommand request) {
        super(context, request);

        setApi("/techpark/punch/addPunchWifis");
    }
}
