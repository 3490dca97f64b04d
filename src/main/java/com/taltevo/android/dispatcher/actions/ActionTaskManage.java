/*
 * Opens the task-management community chooser with the action name and the task-manager data
 * parsed from the JSON action data. Data that Utils.isNullString rejects, or a parse that yields
 * null, does nothing and shows no message. needVerify is not consulted.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskManageChooseCommunityFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TaskManagerActionData;

@Deprecated
public class ActionTaskManage extends ActionBase {
    public ActionTaskManage(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        if(!Utils.isNullString(actionData)) {
            TaskManagerActionData data = GsonHelper.fromJson(actionData, TaskManagerActionData.class);
            if(data != null) {
                TaskManageChooseCommunityFragment.actionActivity(context, actionName, data);
            }
        }


    }
}
