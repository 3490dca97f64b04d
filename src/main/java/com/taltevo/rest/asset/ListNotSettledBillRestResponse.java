/*
 * Holds a ListBillsResponse payload on a RestResponseBase subclass; the no-argument constructor
 * leaves it null, so callers fill it through setResponse.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class ListNotSettledBillRestResponse extends RestResponseBase {
    private ListBillsResponse response;

    public ListNotSettledBillRestResponse() {
        super();
    }

    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }
}
