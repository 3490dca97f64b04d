/*
 * Holds the namespace id for a request; it can only be set, because the class declares no getter.
 */
package com.taltevo.rest.namespace;

public class GetNamespaceDetailCommand {
    private Integer namespaceId;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
