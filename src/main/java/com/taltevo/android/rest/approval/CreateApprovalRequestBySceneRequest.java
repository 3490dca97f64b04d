/*
 * Submits an approval request for the current scene by posting the command to the scene-based
 * approval path. The reply is parsed as ApprovalCreateApprovalRequestBySceneRestResponse, a type
 * from the ui.approval package while the command is from approval.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

/**
 * 在当前场景下发起审批申请（请假、加班、打卡异常）
 */
public class CreateApprovalRequestBySceneRequest extends RestRequestBase {

    public CreateApprovalRequestBySceneRequest(Context context, CreateApprovalRequestBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_APPROVAL_CREATEAPPROVALREQUESTBYSCENE_URL);
        setResponseClazz(ApprovalCreateApprovalRequestBySceneRestResponse.class);
    }
}
