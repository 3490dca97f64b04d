/*
 * Extends RestResponseBase and adds its payload as a GetTemplateByApprovalIdResponse in the
 * response field, read and written through a getter and setter.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

public class GetTemplateByApprovalIdRestResponse extends RestResponseBase {
    private GetTemplateByApprovalIdResponse response;

    public GetTemplateByApprovalIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetTemplateByApprovalIdResponse response) {
        this.response = response;
    }
}
