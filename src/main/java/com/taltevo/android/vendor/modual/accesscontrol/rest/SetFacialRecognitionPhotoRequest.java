/*
 * Request that submits a SetFacialRecognitionPhotoCommand to the facial-recognition photo
 * endpoint; its response class is the plain RestResponseBase, so no specific response type is
 * read.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.SetFacialRecognitionPhotoCommand;
import com.taltevo.rest.RestResponseBase;

public class SetFacialRecognitionPhotoRequest extends RestRequestBase {
    public SetFacialRecognitionPhotoRequest(Context context, SetFacialRecognitionPhotoCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_SETFACIALRECOGNITIONPHOTO_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
