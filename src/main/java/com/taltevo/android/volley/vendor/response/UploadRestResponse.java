package com.taltevo.android.volley.vendor.response;

import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;

/**
 * The content server's answer to an upload.
 */
public class UploadRestResponse extends RestResponseBase {
    /**
     * Gson fills this by field name, so it must stay named response. It is null on failure
     * answers.
     */
    private UploadedUri response;

    public UploadedUri getResponse() {
        return response;
    }
}
