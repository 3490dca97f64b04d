/*
 * Answer envelope whose payload is one string, filled by Gson from the response field or by the
 * setter.
 */
package com.taltevo.rest;

import com.taltevo.rest.RestResponseBase;

public class StringRestResponse extends RestResponseBase {
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
