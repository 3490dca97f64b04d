/*
 * Carries a ListBillsDTO as the payload of a RestResponseBase subclass; the field stays null until
 * setResponse assigns it.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class CreateBillRestResponse extends RestResponseBase {
    private ListBillsDTO response;

    public CreateBillRestResponse() {
        super();
    }

    public ListBillsDTO getResponse() {
        return response;
    }

    public void setResponse(ListBillsDTO response) {
        this.response = response;
    }
}
