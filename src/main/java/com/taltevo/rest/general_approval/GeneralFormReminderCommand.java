/*
 * Carries the request for a form reminder: the namespace, the owner as a type string plus an id,
 * the source as a type string plus an id, and the caller's current organization id. Every field is
 * boxed or a string, so any may be null when omitted.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormReminderCommand {
    private Integer namespaceId;
    private String ownerType;
    private Long ownerId;
    /**
     * Holds a source type code readable with GeneralFormSourceType.fromCode, whose only code is
     * "GENERAL_APPROVAL".
     */
    private String sourceType;
    private Long sourceId;
    private Long currentOrganizationId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getCurrentOrganizationId() {
        return currentOrganizationId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
    }
}
