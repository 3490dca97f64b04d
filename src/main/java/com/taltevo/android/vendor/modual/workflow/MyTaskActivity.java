/*
 * Lists the flow cases on the user's to-do list and opens a tapped case in FlowCaseDetailActivity
 * as its processor. RestListActivity drives the loading through listRequest and items. Each row
 * shows the case title, with the applicant name and the state name as detail. The detail screen is
 * started for a result under its REQUEST_CODE.
 */
package com.taltevo.android.vendor.modual.workflow;

import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCasesRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.flow.SearchFlowCasesCommand;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

import java.util.List;

/**
 * The screen of route "workflow/tasks", "workflow/index": the flow cases waiting for the user; a
 * case opens in {@link FlowCaseDetailActivity}, where the user approves or rejects it.
 */
public class MyTaskActivity extends RestListActivity<FlowCaseDTO> {

    @Override
    protected RestRequestBase listRequest() {
        SearchFlowCasesCommand cmd = new SearchFlowCasesCommand();
        cmd.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        return new SearchFlowCasesRequest(this, cmd);
    }

    @Override
    protected List<FlowCaseDTO> items(RestResponseBase response) {
        SearchFlowCasesRestResponse r = (SearchFlowCasesRestResponse) response;
        // A reply without a body yields null, not an empty list.
        return r.getResponse() == null ? null : r.getResponse().getFlowCases();
    }

    @Override
    protected CharSequence title(FlowCaseDTO item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence detail(FlowCaseDTO item) {
        // Two spaces separate the applicant from the state; a null field is printed as the text
        // null by string concatenation.
        return item.getApplierName() + "  " + item.getStatusName();
    }

    @Override
    protected void onItemClick(FlowCaseDTO item) {
        // Opens with the PROCESSOR user type and module and owner types of 0;
        // getFlowCaseDetailBundle stores a null module id as 0.
        FlowCaseDetailActivity.actionActivityForResult(this, FlowCaseDetailActivity.getFlowCaseDetailBundle(item.getId(),
                FlowUserType.PROCESSOR.getCode(), item.getModuleId(), (byte) 0, (byte) 0));
    }
}
