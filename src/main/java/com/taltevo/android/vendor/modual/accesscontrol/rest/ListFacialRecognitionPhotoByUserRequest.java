/*
 * Request for facial-recognition photos by user, built from a context alone with no command
 * object; the constructor sets its endpoint and ListFacialRecognitionPhotoByUserRestResponse as
 * response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

public class ListFacialRecognitionPhotoByUserRequest extends RestRequestBase {
    public ListFacialRecognitionPhotoByUserRequest(Context context) {
        super(context);
        setApi(ApiConstants.ACLINK_LISTFACIALRECOGNITIONPHOTOBYUSER_URL);
        setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse.class);
    }
}
