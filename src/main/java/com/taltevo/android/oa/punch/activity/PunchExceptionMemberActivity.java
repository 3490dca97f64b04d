package com.taltevo.android.oa.punch.activity;

import android.content.Context;

import com.taltevo.android.oa.punch.rest.ListMembersOfAPunchExceptionRequestRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * The members with one kind of exception request of a department in a month (the statistics item's type in "itemType"): who they are and how often.
 */
public class PunchExceptionMemberActivity extends PunchMemberListActivity {

    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName,
                                      String statisticsMonth, Byte itemType, long appId) {
        // A null item type is sent as 0, so "itemType" is always in the extras and the command
        // always carries a type.
        start(context, PunchExceptionMemberActivity.class, organizationId, departmentId, departmentName, statisticsMonth,
                itemType == null ? 0 : itemType, appId);
    }

    @Override
    protected RestRequestBase listRequest() {
        // Same command as the department list; only the endpoint differs.
        return new ListMembersOfAPunchExceptionRequestRequest(this, command());
    }
}
