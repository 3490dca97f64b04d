package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.RevokeAdminRoleCommand;

/** Takes the admin role from a member of a group. */
public class RevokeAdminRoleRequest extends RestRequestBase {
    public RevokeAdminRoleRequest(Context context, RevokeAdminRoleCommand command) {
        super(context, command);
        // The group and the member come from the command; no response class is set here.
        setApi("/group/revokeAdminRole");
    }
}
