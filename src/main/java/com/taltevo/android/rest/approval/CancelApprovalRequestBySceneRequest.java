/*
 * Builds the REST call that cancels an approval request by scene and parses the reply as a plain
 * StringRestResponse.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.approval.CancelApprovalRequestBySceneCommand;

public class CancelApprovalRequestBySceneRequest extends RestRequestBase {
    public CancelApprovalRequestBySceneRequest(Context context, CancelApprovalRequestBySceneCommand command) {
        super(context, command);
        setApi("/ui/approval/cancelApprovalRequestByScene");
        setResponseClazz(StringRestResponse.class);
    }
}
