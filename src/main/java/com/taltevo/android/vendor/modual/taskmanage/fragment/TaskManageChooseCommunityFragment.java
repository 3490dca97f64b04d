package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.app.Activity;

import com.taltevo.android.dispatcher.actions.ActionPropertyRepair;
import com.taltevo.rest.common.TaskManagerActionData;
import com.taltevo.rest.launchpad.ActionType;

/**
 * The community chooser of task management (ORG_TASK_MANAGERMENT): the property repair chooser of
 * the app, which lists the communities the organisation is authorised for and opens the task
 * management of the one chosen (at once when there is only one).
 */
public class TaskManageChooseCommunityFragment {
    /**
     * Starts the chooser by constructing ActionPropertyRepair with the PM_TASK action code; the
     * instance is not kept.
     */
    public static void actionActivity(Activity context, String displayName, TaskManagerActionData data) {
        new ActionPropertyRepair(context, ActionType.PM_TASK.getCode(), displayName, null, false);
    }
}
