package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.oa.punch.rest.ListMembersOfAPunchExceptionRequestRequest;
import com.taltevo.android.router.RouteTargetActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * The members with one kind of exception request of a department in a month (the statistics item's type in "itemType"): who they are and how often.
 */
public class PunchExceptionMemberActivity extends PunchMemberListActivity {

    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName,
                                      String statisticsMonth, Byte itemType, long appId) {
        Bundle extras = new Bundle();
        extras.putLong("organizationId", organizationId);
        extras.putLong("department_id", departmentId);
        extras.putString("department_name", departmentName);
        extras.putString("statisticsMonth", statisticsMonth);
        extras.putByte("itemType", itemType == null ? 0 : itemType);
        extras.putLong("appId", appId);
        RouteTargetActivity.start(context, PunchExceptionMemberActivity.class, extras);
    }

    @Override
    protected RestRequestBase listRequest() {
        return new ListMembersOfAPunchExceptionRequestRequest(this, command());
    }
}
