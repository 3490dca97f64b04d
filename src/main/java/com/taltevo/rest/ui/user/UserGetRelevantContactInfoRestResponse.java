/*
 * Wraps the relevant contact, a SceneContactV2DTO, in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserGetRelevantContactInfoRestResponse extends RestResponseBase {
    private SceneContactV2DTO response;

    public SceneContactV2DTO getResponse() {
        return response;
    }

    public void setResponse(SceneContactV2DTO response) {
        this.response = response;
    }
}
