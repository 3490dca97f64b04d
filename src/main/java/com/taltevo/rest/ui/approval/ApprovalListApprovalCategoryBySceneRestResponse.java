/*
 * Carries the approval categories found for a scene: RestResponseBase supplies the shared
 * envelope, and the response field holds the ListApprovalCategoryBySceneResponse payload.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneResponse;

public class ApprovalListApprovalCategoryBySceneRestResponse extends RestResponseBase {
    private ListApprovalCategoryBySceneResponse response;

    public ListApprovalCategoryBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListApprovalCategoryBySceneResponse response) {
        this.response = response;
    }
}
