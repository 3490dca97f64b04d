/*
 * Carries a device identifier, a namespace id and a pusherIdentify string, each set through its
 * own setter and stored as given, null included.
 */
package com.taltevo.rest.user;

public class SystemInfoCommand {
    private String deviceIdentifier;
    private Integer namespaceId;
    private String pusherIdentify;

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }
}
