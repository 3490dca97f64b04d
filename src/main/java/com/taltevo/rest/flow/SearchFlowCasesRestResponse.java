/*
 * Envelope nesting SearchFlowCasesResponse under RestResponseBase, so the case list sits two
 * levels down.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class SearchFlowCasesRestResponse extends RestResponseBase {
    private SearchFlowCasesResponse response;

    public SearchFlowCasesResponse getResponse() {
        return response;
    }
}
