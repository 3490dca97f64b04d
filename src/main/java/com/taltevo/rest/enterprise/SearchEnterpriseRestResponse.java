/*
 * Pairs the inherited RestResponseBase fields with one page of company results held in a
 * SearchEnterpriseCommandResponse.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.RestResponseBase;

/**
 * The answer of the company search.
 */
public class SearchEnterpriseRestResponse extends RestResponseBase {
    /**
     * Null until set; whether more pages follow is read from its nextPageAnchor, not from this
     * field.
     */
    private SearchEnterpriseCommandResponse response;

    public SearchEnterpriseCommandResponse getResponse() {
        return response;
    }

    public void setResponse(SearchEnterpriseCommandResponse response) {
        this.response = response;
    }
}
