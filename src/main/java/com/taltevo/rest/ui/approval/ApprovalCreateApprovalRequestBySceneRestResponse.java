/*
 * Carries the reply to creating an approval request from a scene: RestResponseBase supplies the
 * shared envelope, and the response field holds the CreateApprovalRequestBySceneResponse payload.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;

public class ApprovalCreateApprovalRequestBySceneRestResponse extends RestResponseBase {
    private CreateApprovalRequestBySceneResponse response;

    public CreateApprovalRequestBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(CreateApprovalRequestBySceneResponse response) {
        this.response = response;
    }
}
