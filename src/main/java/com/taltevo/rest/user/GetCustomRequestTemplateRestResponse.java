/*
 * Pairs the RestResponseBase reply with a RequestTemplateDTO payload, readable only through
 * getResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetCustomRequestTemplateRestResponse extends RestResponseBase {
    private RequestTemplateDTO response;

    public RequestTemplateDTO getResponse() {
        return response;
    }
}
