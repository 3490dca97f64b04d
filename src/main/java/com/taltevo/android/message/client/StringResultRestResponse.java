/*
 * A REST response whose result is one string, kept beside the fields it inherits from
 * RestResponseBase.
 */
package com.taltevo.android.message.client;

import com.taltevo.rest.RestResponseBase;

public class StringResultRestResponse extends RestResponseBase {
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
