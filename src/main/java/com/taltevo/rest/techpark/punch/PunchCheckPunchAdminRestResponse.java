/*
 * RestResponseBase envelope whose payload is a single nullable Byte rather than an object; its
 * meaning is not defined here.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchCheckPunchAdminRestResponse extends RestResponseBase {
    private Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
