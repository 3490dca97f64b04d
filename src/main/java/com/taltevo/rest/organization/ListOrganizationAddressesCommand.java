/*
 * Carries a namespace id and an organisation id for an address list request, both stored
 * unchanged.
 */
package com.taltevo.rest.organization;

public class ListOrganizationAddressesCommand {
    /**
     * An Integer here while the organisation id is a Long; either may be null when unset.
     */
    private Integer namespaceId;
    private Long organizationId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
