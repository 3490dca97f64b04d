/*
 * Carries the Integer namespace id for listing active "Me" page settings; it may be null.
 */
package com.taltevo.rest.personal_center;

public class ListActivePersonalCenterSettingsCommand {
    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
