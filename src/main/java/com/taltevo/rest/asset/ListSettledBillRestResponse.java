/*
 * Wraps a ListBillsResponse in a RestResponseBase subclass, the same payload type used by the
 * other settled and not-settled bill responses.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class ListSettledBillRestResponse extends RestResponseBase {
    private ListBillsResponse response;

    public ListSettledBillRestResponse() {
        super();
    }

    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }
}
