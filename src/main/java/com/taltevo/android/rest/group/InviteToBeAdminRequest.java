/*
 * Sends the invite-to-admin command to /group/inviteToBeAdmin; no response class is set, so the
 * base default type reads the answer.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.InviteToBeAdminCommand;

/** Makes a member an admin of a group. */
public class InviteToBeAdminRequest extends RestRequestBase {
    public InviteToBeAdminRequest(Context context, InviteToBeAdminCommand command) {
        super(context, command);
        setApi("/group/inviteToBeAdmin");
    }
}
