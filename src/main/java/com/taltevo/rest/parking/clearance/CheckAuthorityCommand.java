/*
 * Data holder for an authority check, carrying an organisation, a community and an action type.
 * Each has a getter and setter, and nothing is checked.
 */
package com.taltevo.rest.parking.clearance;

/** Asks whether the user may use a parking-clearance function. */
public class CheckAuthorityCommand {
    private Long organizationId;
    private Long communityId;
    /**
     * Raw Byte code, stored as given with no range check.
     */
    private Byte actionType;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }
}
