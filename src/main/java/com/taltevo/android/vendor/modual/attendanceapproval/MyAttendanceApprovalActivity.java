package com.taltevo.android.vendor.modual.attendanceapproval;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "attendance/approval", showing what it was opened with.
 */
public class MyAttendanceApprovalActivity extends RouteTargetActivity {
}
