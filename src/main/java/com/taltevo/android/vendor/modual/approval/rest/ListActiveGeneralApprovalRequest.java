/*
 * Request that lists the active general approvals. It posts the given command to the
 * general_approval list endpoint and expects a ListActiveGeneralApprovalRestResponse back.
 */
package com.taltevo.android.vendor.modual.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.ListActiveGeneralApprovalCommand;
import com.taltevo.rest.general_approval.ListActiveGeneralApprovalRestResponse;

/**
 * 获取审批列表
 */
public class ListActiveGeneralApprovalRequest extends RestRequestBase {

    public ListActiveGeneralApprovalRequest(Context context, ListActiveGeneralApprovalCommand command) {
        super(context, command);
        // The command, the endpoint path and the response class all come from the general_approval
        // package.
        setApi("/general_approval/listActiveGeneralApproval");
        setResponseClazz(ListActiveGeneralApprovalRestResponse.class);
    }
}
