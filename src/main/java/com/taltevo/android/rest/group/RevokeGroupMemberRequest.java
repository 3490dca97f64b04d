/*
 * Sends the revoke command to /group/revokeGroupMember; no response class is set and nothing in
 * the local group cache is changed.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.RevokeGroupMemberCommand;

/** Removes a member from a group. */
public class RevokeGroupMemberRequest extends RestRequestBase {
    public RevokeGroupMemberRequest(Context context, RevokeGroupMemberCommand command) {
        super(context, command);
        setApi("/group/revokeGroupMember");
    }
}
