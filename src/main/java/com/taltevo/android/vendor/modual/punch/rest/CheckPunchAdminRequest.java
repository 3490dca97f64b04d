/*
 * Request to the checkPunchAdmin API whose result type is PunchCheckPunchAdminRestResponse. The
 * body is typed as a plain Object, so whatever command the caller supplies goes to the base class
 * as is.
 */
package com.taltevo.android.vendor.modual.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchCheckPunchAdminRestResponse;

public class CheckPunchAdminRequest extends RestRequestBase {
    public CheckPunchAdminRequest(Context context, Object request) {
        super(context, request);
        setApi("/techpark/punch/checkPunchAdmin");
        setResponseClazz(PunchCheckPunchAdminRestResponse.class);
    }
}
