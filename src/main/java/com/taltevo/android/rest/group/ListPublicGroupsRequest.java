package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

/** Lists the public groups (clubs) a user belongs to. */
public class ListPublicGroupsRequest extends RestRequestBase {
    public ListPublicGroupsRequest(Context context, ListPublicGroupCommand command) {
        super(context, command);
        setApi("/group/listPublicGroups");
        setResponseClazz(ListPublicGroupsRestResponse.class);
    }
}
