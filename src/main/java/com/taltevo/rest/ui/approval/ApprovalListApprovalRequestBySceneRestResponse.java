/*
 * Wraps a ListApprovalRequestBySceneResponse in the RestResponseBase envelope; this class declares
 * only a getter for the payload field, with no setter.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalRequestBySceneResponse;

/** The envelope of the reply of /ui/approval/listApprovalRequestByScene. */
public class ApprovalListApprovalRequestBySceneRestResponse extends RestResponseBase {
    private ListApprovalRequestBySceneResponse response;

    public ListApprovalRequestBySceneResponse getResponse() {
        return response;
    }
}
