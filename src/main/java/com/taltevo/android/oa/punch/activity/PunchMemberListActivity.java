package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The members of a department with their attendance in a month, showing the extras it was opened with.
 */
public class PunchMemberListActivity extends RouteTargetActivity {

    public static void actionActivity(Context context, long organizationId, long departmentId, String departmentName,
                                      String statisticsMonth, long appId) {
        Bundle extras = new Bundle();
        extras.putLong("organizationId", organizationId);
        extras.putLong("department_id", departmentId);
        extras.putString("department_name", departmentName);
        extras.putString("statisticsMonth", statisticsMonth);
        extras.putLong("appId", appId);
        start(context, PunchMemberListActivity.class, extras);
    }
}
