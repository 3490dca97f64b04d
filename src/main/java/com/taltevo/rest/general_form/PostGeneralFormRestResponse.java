/*
 * Extends RestResponseBase with a PostGeneralFormDTO response, so the reply carries the source id
 * and the posted field values.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;

public class PostGeneralFormRestResponse extends RestResponseBase {
    private PostGeneralFormDTO response;

    public PostGeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(PostGeneralFormDTO response) {
        this.response = response;
    }
}
