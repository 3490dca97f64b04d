/*
 * Request that submits a filled approval form. It sends the given PostApprovalFormCommand to the
 * general_approval endpoint and expects a PostApprovalFormRestResponse back.
 */
package com.taltevo.android.vendor.modual.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.PostApprovalFormCommand;
import com.taltevo.rest.general_approval.PostApprovalFormRestResponse;

/**
 * 提交审批表单
 */
public class PostApprovalFormRequest extends RestRequestBase {

    public PostApprovalFormRequest(Context context, PostApprovalFormCommand command) {
        super(context, command);
        // This is the approval submission path. General form submissions go through
        // PostGeneralFormRequest, which uses a general_form path instead.
        setApi("/general_approval/postApprovalForm");
        setResponseClazz(PostApprovalFormRestResponse.class);
    }

}
