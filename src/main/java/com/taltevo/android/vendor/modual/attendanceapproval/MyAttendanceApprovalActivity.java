/*
 * Supplies the pieces a RestListActivity list needs: listRequest builds the load request, items
 * pulls the rows from its reply, and title and detail render each row. A click routes to the
 * request's flow case URL; a long press on a request still waiting asks for confirmation, then
 * sends a cancel request under REQUEST_CANCEL.
 */
package com.taltevo.android.vendor.modual.attendanceapproval;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.rest.approval.CancelApprovalRequestBySceneRequest;
import com.taltevo.android.rest.approval.ListApprovalRequestBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalRequestDTO;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.approval.CancelApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.ListApprovalRequestBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListApprovalRequestBySceneRestResponse;

import java.util.List;

/**
 * The screen of route "attendance/approval": the user's approval requests with their status; a
 * request opens its flow case, and a long press withdraws one that still waits for approval.
 */
public class MyAttendanceApprovalActivity extends RestListActivity<ApprovalRequestDTO> {

    /**
     * Request code given to send for the withdrawal call.
     */
    private static final int REQUEST_CANCEL = 1;

    @Override
    protected RestRequestBase listRequest() {
        // An empty command: no filter or paging is set here.
        return new ListApprovalRequestBySceneRequest(this, new ListApprovalRequestBySceneCommand());
    }

    @Override
    protected List<ApprovalRequestDTO> items(RestResponseBase response) {
        ApprovalListApprovalRequestBySceneRestResponse r = (ApprovalListApprovalRequestBySceneRestResponse) response;
        // Null when the reply carries no body; a non-null body may still hold a null request list.
        return r.getResponse() == null ? null : r.getResponse().getRequests();
    }

    @Override
    protected CharSequence title(ApprovalRequestDTO item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence detail(ApprovalRequestDTO item) {
        // Any status other than agreement or rejection, including one that fromCode maps to null,
        // is shown as waiting.
        ApprovalStatus status = ApprovalStatus.fromCode(item.getApprovalStatus());
        String text = getString(status == ApprovalStatus.AGREEMENT ? R.string.approval_status_agreed
                : status == ApprovalStatus.REJECTION ? R.string.approval_status_rejected : R.string.approval_status_waiting);
        // The reason follows the status text after two spaces, e.g. the rejected label, two
        // spaces, then the reason; a null reason leaves the status text alone.
        return item.getReason() == null ? text : text + "  " + item.getReason();
    }

    @Override
    protected void onItemClick(ApprovalRequestDTO item) {
        Router.open(this, item.getFlowCaseUrl());
    }

    @Override
    protected void onItemLongClick(final ApprovalRequestDTO item) {
        // Only requests still waiting may be withdrawn; a long press on any other one does
        // nothing.
        if (ApprovalStatus.fromCode(item.getApprovalStatus()) != ApprovalStatus.WAITING_FOR_APPROVING) {
            return;
        }
        new AlertDialog.Builder(this).setMessage(R.string.approval_cancel_confirm)
                .setPositiveButton(R.string.approval_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CancelApprovalRequestBySceneCommand cmd = new CancelApprovalRequestBySceneCommand();
                        // item is final so the listener can read its id when the user confirms,
                        // which may be well after the long press.
                        cmd.setId(item.getId());
                        send(new CancelApprovalRequestBySceneRequest(MyAttendanceApprovalActivity.this, cmd), REQUEST_CANCEL);
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }
}
