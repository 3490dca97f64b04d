/*
 * Pairs a RestResponseBase subclass with a ListBillsResponse payload; getResponse returns null if
 * setResponse has not been called.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class ListSettledBillForEntRestResponse extends RestResponseBase {
    private ListBillsResponse response;

    public ListSettledBillForEntRestResponse() {
        super();
    }

    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }
}
