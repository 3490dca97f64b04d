/*
 * Asks for the categories of one approval kind in the current scene and parses the reply as
 * ApprovalListApprovalCategoryBySceneRestResponse. The command goes to the scene-based category
 * path.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListApprovalCategoryBySceneRestResponse;

/**
 * 当前场景下某类审批（请假、加班...）的类别
 */
public class ListApprovalCategoryBySceneRequest extends RestRequestBase {

    public ListApprovalCategoryBySceneRequest(Context context, ListApprovalCategoryBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_APPROVAL_LISTAPPROVALCATEGORYBYSCENE_URL);
        setResponseClazz(ApprovalListApprovalCategoryBySceneRestResponse.class);
    }
}
