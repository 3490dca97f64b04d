/*
 * Wraps a SearchFlowCasesCommand as a REST call. The base class keeps the command, whose fields
 * become the parameters, and the flow-case search path is set. The answer is parsed as
 * SearchFlowCasesRestResponse, sent by POST.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.flow.SearchFlowCasesCommand;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

/** The user's flow cases of one search type. */
public class SearchFlowCasesRequest extends RestRequestBase {

    public SearchFlowCasesRequest(Context context, SearchFlowCasesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.FLOW_SEARCHFLOWCASES_URL);
        setResponseClazz(SearchFlowCasesRestResponse.class);
    }
}
