/*
 * Request that fetches an approval template by approval ID. It sends the given command to the
 * general_approval template endpoint and expects a GetTemplateByApprovalIdRestResponse back.
 */
package com.taltevo.android.vendor.modual.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetTemplateByApprovalIdCommand;
import com.taltevo.rest.general_approval.GetTemplateByApprovalIdRestResponse;

/**
 * 获取审批模板
 */
public class GetTemplateByApprovalIdRequest extends RestRequestBase {

    public GetTemplateByApprovalIdRequest(Context context, GetTemplateByApprovalIdCommand command) {
        super(context, command);
        // The endpoint path and the response class are set together. Both belong to the
        // general_approval package.
        setApi("/general_approval/getTemplateByApprovalId");
        setResponseClazz(GetTemplateByApprovalIdRestResponse.class);
    }
}
