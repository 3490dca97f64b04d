/*
 * Carries a stored login token and a namespace id, with no password field; both are boxed and
 * stored unchecked, so either may be null.
 */
package com.taltevo.rest.user;

/**
 * Signs in again with a stored login token.
 */
public class LogonByTokenCommand {
    private String loginToken;
    private Integer namespaceId;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
