package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.RequestAdminRoleCommand;

/** Asks the creator to make the user an admin of a group. */
public class RequestToBeAdminRequest extends RestRequestBase {
    public RequestToBeAdminRequest(Context context, RequestAdminRoleCommand command) {
        super(context, command);
        // The group is named in the command; no response class is set here.
        setApi("/group/requestToBeAdmin");
    }
}
