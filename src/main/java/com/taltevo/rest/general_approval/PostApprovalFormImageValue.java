/*
 * Holds a posted image field's value as a list of uri strings only, with no urls.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

public class PostApprovalFormImageValue {
    private List<String> uris;

    public List<String> getUris() {
        return uris;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }
}
