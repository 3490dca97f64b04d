package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;

/**
 * Task details reached from the repair-flow chooser (after assigning a task): the same screen as
 * the plugin's task details, started with the same extras.
 */
public class TaskDetailsActivity extends com.taltevo.android.plugin.propertyrepair.TaskDetailsActivity {

    /**
     * context must be an Activity: the transition call casts it and throws ClassCastException
     * otherwise.
     */
    public static void actionActivity(Context context, long taskId, long ownerId, String ownerType) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("owner_id", ownerId);
        intent.putExtra("owner_type", ownerType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
