/*
 * Envelope adding a FlowCaseDetailDTO to RestResponseBase; it has a getter but no setter here.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class GetFlowCaseDetailByIdRestResponse extends RestResponseBase {
    private FlowCaseDetailDTO response;

    public FlowCaseDetailDTO getResponse() {
        return response;
    }
}
