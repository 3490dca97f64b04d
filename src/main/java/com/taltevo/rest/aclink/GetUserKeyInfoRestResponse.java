/*
 * Wraps a GetUserKeyInfoRespnose payload in a RestResponseBase subclass, kept in one field that is
 * read and written only through getter and setter.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetUserKeyInfoRestResponse extends RestResponseBase {
    private GetUserKeyInfoRespnose response;

    public GetUserKeyInfoRestResponse() {
        super();
    }

    public GetUserKeyInfoRespnose getResponse() {
        return response;
    }

    public void setResponse(GetUserKeyInfoRespnose response) {
        this.response = response;
    }
}
