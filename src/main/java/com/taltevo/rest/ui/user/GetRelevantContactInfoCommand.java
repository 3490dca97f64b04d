/*
 * Asks for the contact information of the organisation that organizationId names; the matching
 * REST response carries a SceneContactV2DTO.
 */
package com.taltevo.rest.ui.user;

public class GetRelevantContactInfoCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
