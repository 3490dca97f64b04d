package com.taltevo.rest.user;

import java.util.List;

/**
 * Server facts for the signed-in user: content server, message access points, payment server.
 */
public class SystemInfoResponse {
    private String contentServer;
    private List<String> accessPoints;
    private String securityPayServer;

    public String getContentServer() {
        return contentServer;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public String getSecurityPayServer() {
        return securityPayServer;
    }
}
