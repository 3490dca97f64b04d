package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

/** A page of a group's members in the asked status. */
public class ListMembersInStatusRequest extends RestRequestBase {
    public ListMembersInStatusRequest(Context context, ListMemberInStatusCommand command) {
        super(context, command);
        setApi("/group/listMembersInStatus");
        setResponseClazz(ListMembersInStatusRestResponse.class);
    }

    /** The page anchor this request was sent with (null for the first page). */
    public Long getRequestPageAnchor() {
        // Read back from the command, so a caller can tell whether to replace its list (null) or
        // append.
        return ((ListMemberInStatusCommand) getCommand()).getPageAnchor();
    }
}
