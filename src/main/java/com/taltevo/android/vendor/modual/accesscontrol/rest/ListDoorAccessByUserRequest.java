/*
 * Request for the door-access list by user: the constructor hands the command to RestRequestBase,
 * then sets the endpoint constant and declares ListDoorAccessByUserRestResponse as the response
 * class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.ListDoorAccessByUserCommand;
import com.taltevo.rest.aclink.ListDoorAccessByUserRestResponse;

public class ListDoorAccessByUserRequest extends RestRequestBase {
    public ListDoorAccessByUserRequest(Context context, ListDoorAccessByUserCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_LISTDOORACCESSBYUSER_URL);
        setResponseClazz(ListDoorAccessByUserRestResponse.class);
    }
}
