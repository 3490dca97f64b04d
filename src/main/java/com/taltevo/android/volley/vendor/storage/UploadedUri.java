package com.taltevo.android.volley.vendor.storage;

/**
 * Where an uploaded file is stored: its content uri, kept in records, and the url it is served at.
 */
public class UploadedUri {
    /**
     * Filled only by Gson. There are no setters.
     */
    private String uri;
    private String url;

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }
}
