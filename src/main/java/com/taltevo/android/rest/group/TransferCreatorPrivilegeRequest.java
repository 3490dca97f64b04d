package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.TransferCreatorPrivilegeCommand;

/** Hands the creator role of a group to a member. */
public class TransferCreatorPrivilegeRequest extends RestRequestBase {
    public TransferCreatorPrivilegeRequest(Context context, TransferCreatorPrivilegeCommand command) {
        super(context, command);
        // The group and the new creator come from the command; no response class is set.
        setApi("/group/transferCreatorPrivilege");
    }
}
