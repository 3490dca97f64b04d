package com.taltevo.android.vendor.modual.workflow;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "workflow/tasks", "workflow/index", showing what it was opened with.
 */
public class MyTaskActivity extends RouteTargetActivity {
}
