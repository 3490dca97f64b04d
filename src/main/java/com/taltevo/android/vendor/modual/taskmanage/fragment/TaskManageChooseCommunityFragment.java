package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TaskManagerActionData;

/**
 * The community chooser of task management (ORG_TASK_MANAGERMENT).
 */
public class TaskManageChooseCommunityFragment extends RouteTargetFragment {
    public static void actionActivity(Context context, String displayName, TaskManagerActionData data) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putString("data", GsonHelper.toJson(data));
        FragmentLaunch.launch(context, TaskManageChooseCommunityFragment.class.getName(), args);
    }
}
