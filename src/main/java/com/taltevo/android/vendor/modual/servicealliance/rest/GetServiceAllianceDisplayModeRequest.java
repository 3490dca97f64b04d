/*
 * Sends a GetServiceAllianceDisplayModeCommand to the yellow-page display-mode path. The reply is
 * parsed as GetServiceAllianceDisplayModeRestResponse, so callers can read the layout the server
 * chooses for a category.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;

/** How the enterprises of a service-alliance category are laid out. */
public class GetServiceAllianceDisplayModeRequest extends RestRequestBase {

    public GetServiceAllianceDisplayModeRequest(Context context, GetServiceAllianceDisplayModeCommand cmd) {
        super(context, cmd);
        setApi("/yellowPage/getServiceAllianceDisplayMode");
        setResponseClazz(GetServiceAllianceDisplayModeRestResponse.class);
    }
}
