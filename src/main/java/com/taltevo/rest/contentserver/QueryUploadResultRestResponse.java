/*
 * RestResponseBase envelope holding an UploadFileInfoDTO payload that the setter stores and the
 * getter returns unchanged.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

public class QueryUploadResultRestResponse extends RestResponseBase {
    private UploadFileInfoDTO response;

    public UploadFileInfoDTO getResponse() {
        return response;
    }

    public void setResponse(UploadFileInfoDTO response) {
        this.response = response;
    }
}
