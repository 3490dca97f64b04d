package com.taltevo.rest.family;

/** Asks for a family (and, to join it, who invited the user). */
public class GetFamilyCommand {
    private Long familyId;
    /**
     * Leave it null when the user is not joining by invitation.
     */
    private Long inviterId;

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }
}
