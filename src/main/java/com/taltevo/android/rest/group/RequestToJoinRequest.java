package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

/** Asks to join a group; groups that need approval keep the request for their admins. */
public class RequestToJoinRequest extends RestRequestBase {
    public RequestToJoinRequest(Context context, RequestToJoinGroupCommand command) {
        super(context, command);
        // Joining may take effect at once or wait for approval; no response class is set here.
        setApi("/group/requestToJoin");
    }
}
