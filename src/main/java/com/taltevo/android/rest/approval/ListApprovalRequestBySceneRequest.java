/*
 * Builds the REST call that lists approval requests by scene. The path sits under the ui approval
 * prefix, and the reply parses as ApprovalListApprovalRequestBySceneRestResponse.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.approval.ListApprovalRequestBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListApprovalRequestBySceneRestResponse;

public class ListApprovalRequestBySceneRequest extends RestRequestBase {
    public ListApprovalRequestBySceneRequest(Context context, ListApprovalRequestBySceneCommand command) {
        super(context, command);
        setApi("/ui/approval/listApprovalRequestByScene");
        setResponseClazz(ApprovalListApprovalRequestBySceneRestResponse.class);
    }
}
