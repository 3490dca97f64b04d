/*
 * Lists the flow cases the user applied for, each row showing the title and state name. A tapped
 * case opens in FlowCaseSimpleDetailActivity with the user as applicant. actionActivity copies any
 * given extras into the intent, then sets displayName, so a displayName already inside the extras
 * is overwritten. RestListActivity drives the loading through listRequest and items.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
 * The flow cases the user applied for, titled with "displayName" (extras, if any, are passed on):
 * subject and state of each; a case opens in {@link FlowCaseSimpleDetailActivity}.
 */
public class MyTaskApplyActivity extends RestListActivity<FlowCaseDTO> {

    public static void actionActivity(Context context, Bundle extras, String displayName) {
        Intent intent = new Intent(context, MyTaskApplyActivity.class);
        // Null extras are skipped; they are copied before displayName, so the explicit argument
        // wins.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent.putExtra("displayName", displayName));
    }

    @Override
    protected RestRequestBase listRequest() {
        SearchFlowCasesCommand cmd = new SearchFlowCasesCommand();
        cmd.setFlowCaseSearchType(FlowCaseSearchType.APPLIER.getCode());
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
        return item.getStatusName();
    }

    @Override
    protected void onItemClick(FlowCaseDTO item) {
        // Uses the bundle overload of FlowCaseSimpleDetailActivity, with APPLIER as the user type
        // and module and owner types of 0. The detail screen runs for a result under REQUEST_CODE,
        // and a null module id is stored as 0.
        FlowCaseSimpleDetailActivity.actionActivityForResult(this, FlowCaseDetailActivity.getFlowCaseDetailBundle(item.getId(),
                FlowUserType.APPLIER.getCode(), item.getModuleId(), (byte) 0, (byte) 0));
    }
}
