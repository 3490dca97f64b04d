/*
 * Deletes a group on the server and then drops it from the local group cache.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.DeleteGroupByIdCommand;

/** Deletes a group (its creator only); the deleted group leaves the cache. */
public class DeleteGroupByIdRequest extends RestRequestBase {
    public DeleteGroupByIdRequest(Context context, DeleteGroupByIdCommand command) {
        super(context, command);
        setApi("/group/deleteGroupById");
    }

    @Override
    protected void onBackgroundResult() {
        // Replaces the base handling without calling super; the id removed from GroupCacheSupport
        // is the one the command carried.
        GroupCacheSupport.delete(getContext(), ((DeleteGroupByIdCommand) getCommand()).getGroupId());
    }
}
