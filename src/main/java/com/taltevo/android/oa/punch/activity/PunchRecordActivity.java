/*
 * Hosts the attendance record fragment in the activity's content view. The launch extras are
 * passed as the fragment's arguments, so the routed organizationId, userId and date reach the
 * fragment unchanged.
 */
package com.taltevo.android.oa.punch.activity;

import android.os.Bundle;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.punch.fragment.PunchRecordFragment;

/**
 * Attendance record: the calendar of the user's attendance, with the selected day's punches.
 */
@Router(value = {"attendance/punchClockRecord"}, longParams = {"organizationId", "userId", "date"})
public class PunchRecordActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PunchRecordFragment fragment = new PunchRecordFragment();
        fragment.setArguments(getIntent().getExtras());
        // A plain commit() is enough here because onCreate runs before any state is saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
