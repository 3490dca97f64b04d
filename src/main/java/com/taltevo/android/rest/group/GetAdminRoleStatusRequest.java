package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.group.GetAdminRoleStatusCommand;

/** The state (GroupOpRequestStatus) of the user's request to become an admin of a group. */
public class GetAdminRoleStatusRequest extends RestRequestBase {
    public GetAdminRoleStatusRequest(Context context, GetAdminRoleStatusCommand command) {
        super(context, command);
        setApi("/group/getAdminRoleStatus");
        // The status comes back as a single long code, hence LongRestResponse rather than a
        // dedicated type.
        setResponseClazz(LongRestResponse.class);
    }
}
