package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

public class ListActiveGeneralApprovalRestResponse extends RestResponseBase {
    private Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
