/*
 * Request that sends a ListUserTasksCommand to /pmtask/listUserTasks and has the base class parse
 * the reply as ListUserTasksRestResponse; the onBackgroundResult override only calls the base
 * version.
 */
package com.taltevo.android.plugin.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.ListUserTasksCommand;
import com.taltevo.rest.pmtask.ListUserTasksRestResponse;

public class ListUserTasksCommandRequest extends RestRequestBase {

    public ListUserTasksCommandRequest(Context context, ListUserTasksCommand cmd) {
        super(context, cmd);
        setApi("/pmtask/listUserTasks");
        setResponseClazz(ListUserTasksRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

}
