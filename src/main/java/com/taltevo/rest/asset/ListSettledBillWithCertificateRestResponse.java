/*
 * Carries a ListBillsResponse as the body of a RestResponseBase subclass; setResponse replaces the
 * held reference and getResponse returns that same reference.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class ListSettledBillWithCertificateRestResponse extends RestResponseBase {
    private ListBillsResponse response;

    public ListSettledBillWithCertificateRestResponse() {
        super();
    }

    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }
}
