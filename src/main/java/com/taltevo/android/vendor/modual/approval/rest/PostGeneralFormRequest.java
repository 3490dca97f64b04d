/*
 * Request that submits a general form. Its command type comes from general_approval, while the
 * endpoint path and response type come from general_form.
 */
package com.taltevo.android.vendor.modual.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.PostGeneralFormCommand;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;

/**
 * 提交通用表单
 */
public class PostGeneralFormRequest extends RestRequestBase {

    public PostGeneralFormRequest(Context context, PostGeneralFormCommand command) {
        super(context, command);
        // This path differs from the approval submission endpoint used by PostApprovalFormRequest.
        setApi("/general_form/postGeneralForm");
        setResponseClazz(PostGeneralFormRestResponse.class);
    }
}
