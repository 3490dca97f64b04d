/*
 * Holds a single url string; the setter stores it without parsing or checks.
 */
package com.taltevo.rest.common;

public class RouterActionData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
