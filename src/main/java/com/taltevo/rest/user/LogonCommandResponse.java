package com.taltevo.rest.user;

import java.util.List;

/**
 * A signed-in session: the user, the login token, the content server and the message access
 * points.
 */
public class LogonCommandResponse {
    /**
     * loginToken is the value LogonByTokenCommand takes to sign in again without a password.
     */
    private Long uid;
    private String loginToken;
    private String contentServer;
    /**
     * Message access points; may be null or empty.
     */
    private List<String> accessPoints;

    public Long getUid() {
        return uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getContentServer() {
        return contentServer;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }
}
