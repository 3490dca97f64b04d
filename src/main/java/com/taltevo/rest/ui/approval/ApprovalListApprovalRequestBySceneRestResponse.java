package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;

/** The envelope of the reply of /ui/approval/listApprovalRequestByScene. */
public class ApprovalListApprovalRequestBySceneRestResponse extends RestResponseBase {
}
