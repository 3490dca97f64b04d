/*
 * Request that posts a CreateTaskCommand to /pmtask/createTaskByOrg, with the base class told to
 * parse the reply as CreateTaskByOrgRestResponse; onBackgroundResult only defers to the base.
 */
package com.taltevo.android.plugin.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.CreateTaskByOrgRestResponse;
import com.taltevo.rest.pmtask.CreateTaskCommand;

public class CreateTaskRequest extends RestRequestBase {

    public CreateTaskRequest(Context context, CreateTaskCommand cmd) {
        super(context, cmd);
        setApi("/pmtask/createTaskByOrg");
        setResponseClazz(CreateTaskByOrgRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

}
