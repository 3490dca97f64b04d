/*
 * Extends RestResponseBase with a list of GeneralApprovalDTO in its response field, exposed
 * through a getter only.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListActiveGeneralApprovalRestResponse extends RestResponseBase {
    private List<GeneralApprovalDTO> response;

    public List<GeneralApprovalDTO> getResponse() {
        return response;
    }
}
