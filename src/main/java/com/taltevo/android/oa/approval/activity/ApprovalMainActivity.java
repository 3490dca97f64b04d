package com.taltevo.android.oa.approval.activity;

import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.approval.rest.ListActiveGeneralApprovalRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralApprovalDTO;
import com.taltevo.rest.general_approval.ListActiveGeneralApprovalCommand;
import com.taltevo.rest.general_approval.ListActiveGeneralApprovalRestResponse;

import java.util.List;

/**
 * The screen of route "approval/list", "approval/index": the approvals the user may start; one
 * opens its form ("approval/create").
 */
public class ApprovalMainActivity extends RestListActivity<GeneralApprovalDTO> {

    @Override
    protected RestRequestBase listRequest() {
        return new ListActiveGeneralApprovalRequest(this, new ListActiveGeneralApprovalCommand());
    }

    @Override
    protected List<GeneralApprovalDTO> items(RestResponseBase response) {
        return ((ListActiveGeneralApprovalRestResponse) response).getResponse();
    }

    @Override
    protected CharSequence title(GeneralApprovalDTO item) {
        return item.getApprovalName();
    }

    @Override
    protected CharSequence detail(GeneralApprovalDTO item) {
        return "";
    }

    @Override
    protected void onItemClick(GeneralApprovalDTO item) {
        Router.open(new Route.Builder(this).path("zl://approval/create").withParam("approvalId", item.getId())
                .withParam("displayName", item.getApprovalName()).build());
    }
}
