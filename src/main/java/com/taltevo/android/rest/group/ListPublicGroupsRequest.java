package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

/** Lists the public groups (clubs) a user belongs to; the groups are cached as the user sees them. */
public class ListPublicGroupsRequest extends RestRequestBase {
    public ListPublicGroupsRequest(Context context, ListPublicGroupCommand command) {
        super(context, command);
        setApi("/group/listPublicGroups");
        setResponseClazz(ListPublicGroupsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The cached groups are updated from the list in this answer, so they reflect this user's
        // view of each group.
        GroupCacheSupport.update(getContext(), ((ListPublicGroupsRestResponse) getRestResponse()).getResponse());
    }
}
