/*
 * Extends RestResponseBase with a GeneralFormDTO response from the general_approval package, read
 * and set through a getter and setter.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormDTO;

public class GetTemplateBySourceIdRestResponse extends RestResponseBase {
    private GeneralFormDTO response;

    public GeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormDTO response) {
        this.response = response;
    }
}
