package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ResignAdminRoleCommand;

/** Gives up the user's admin role in a group. */
public class ResignAdminRoleRequest extends RestRequestBase {
    public ResignAdminRoleRequest(Context context, ResignAdminRoleCommand command) {
        super(context, command);
        // Acts on the signed-in user's own role; no response class is set here.
        setApi("/group/resignAdminRole");
    }
}
