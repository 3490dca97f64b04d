/*
 * Wraps a GetFlowCaseDetailByIdCommand as a REST call. The base class keeps the command, whose
 * fields become the parameters, and the flow-case detail path is set. The answer is parsed as
 * GetFlowCaseDetailByIdRestResponse, sent with the base's default POST.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdCommand;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdRestResponse;

/** A flow case as one of its users sees it. */
public class GetFlowCaseDetailByIdRequest extends RestRequestBase {

    public GetFlowCaseDetailByIdRequest(Context context, GetFlowCaseDetailByIdCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.FLOW_GETFLOWCASEDETAILBYID_URL);
        setResponseClazz(GetFlowCaseDetailByIdRestResponse.class);
    }
}
