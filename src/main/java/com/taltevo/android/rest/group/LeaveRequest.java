package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.LeaveGroupCommand;

/** Leaves a group; once left, the cached copy of the group no longer counts the user as a member. */
public class LeaveRequest extends RestRequestBase {
    /**
     * Kept for its id to clear the cache afterwards; a null group would throw when the answer
     * arrives.
     */
    private final GroupDTO mGroupDTO;

    public LeaveRequest(Context context, LeaveGroupCommand command, GroupDTO groupDTO) {
        super(context, command);
        setApi("/group/leave");
        mGroupDTO = groupDTO;
    }

    @Override
    protected void onBackgroundResult() {
        GroupCacheSupport.delete(getContext(), mGroupDTO.getId());
    }
}
