/*
 * Request that sends a GetDoorAccessByHardwareIdCommand to ACLINK_GETDOORACCESSBYHARDWAREID_URL
 * and parses the reply as GetDoorAccessByHardwareIdRestResponse; everything beyond choosing
 * endpoint and reply type is inherited from RestRequestBase.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdRestResponse;

public class GetDoorAccessByHardwareIdRequest extends RestRequestBase {
    public GetDoorAccessByHardwareIdRequest(Context context, GetDoorAccessByHardwareIdCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_GETDOORACCESSBYHARDWAREID_URL);
        setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
    }
}
