/*
 * Holds an image field's value as two separate string lists, uris and urls; this class keeps no
 * link between their entries or lengths.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class GeneralFormImageValue {
    private List<String> uris;
    private List<String> urls;

    public List<String> getUris() {
        return uris;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
