package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListMemberInRoleCommand;
import com.taltevo.rest.group.ListMembersInRoleRestResponse;

/** A page of a group's members holding the asked roles. */
public class ListMembersInRoleRequest extends RestRequestBase {
    public ListMembersInRoleRequest(Context context, ListMemberInRoleCommand command) {
        super(context, command);
        setApi("/group/listMembersInRole");
        setResponseClazz(ListMembersInRoleRestResponse.class);
    }

    /** The page anchor this request was sent with (null for the first page). */
    public Long getRequestPageAnchor() {
        // Read back from the command, so a caller can tell a first page (null) from a next one.
        return ((ListMemberInRoleCommand) getCommand()).getPageAnchor();
    }
}
