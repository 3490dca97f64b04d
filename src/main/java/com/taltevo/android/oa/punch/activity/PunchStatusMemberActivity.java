package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The members of one attendance status of a department in a month (the statistics item's type in "itemType"), showing the extras it was opened with.
 */
public class PunchStatusMemberActivity extends RouteTargetActivity {

    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName,
                                      String statisticsMonth, Byte itemType, long appId) {
        Bundle extras = new Bundle();
        extras.putLong("organizationId", organizationId);
        extras.putLong("department_id", departmentId);
        extras.putString("department_name", departmentName);
        extras.putString("statisticsMonth", statisticsMonth);
        extras.putByte("itemType", itemType == null ? 0 : itemType);
        extras.putLong("appId", appId);
        start(context, PunchStatusMemberActivity.class, extras);
    }
}
