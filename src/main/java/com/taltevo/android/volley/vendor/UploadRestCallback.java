package com.taltevo.android.volley.vendor;

import com.taltevo.android.volley.vendor.response.UploadRestResponse;

/**
 * Result of an UploadRequest, on the main thread.
 */
public interface UploadRestCallback {

    /**
     * response.getResponse() is never null here. That case is turned into a failure before
     * delivery.
     */
    void onUploadComplete(UploadRequest request, UploadRestResponse response);

    /**
     * errorMessage is "empty answer" or the server's errorDescription, and may be null.
     */
    void onUploadFailed(UploadRequest request, String errorMessage);
}
