/*
 * RestResponseBase envelope whose typed payload is a ListFacialRecognitionPhotoByUserResponse.
 * Callers reach the photo URLs through getResponse().getListPhoto(), and either step can return
 * null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListFacialRecognitionPhotoByUserRestResponse extends RestResponseBase {
    private ListFacialRecognitionPhotoByUserResponse response;

    public ListFacialRecognitionPhotoByUserResponse getResponse() {
        return response;
    }

    public void setResponse(ListFacialRecognitionPhotoByUserResponse response) {
        this.response = response;
    }
}
