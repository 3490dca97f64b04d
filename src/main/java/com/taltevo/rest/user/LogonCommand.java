/*
 * Carries the sign-in input (account identifier, password, namespace id and device identifier),
 * which goes in through setters only.
 */
package com.taltevo.rest.user;

/**
 * Signs in with an account and a password.
 */
public class LogonCommand {
    private String userIdentifier;
    /**
     * Stored exactly as given, with no check and no getter in this class.
     */
    private String password;
    private Integer namespaceId;
    private String deviceIdentifier;

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }
}
