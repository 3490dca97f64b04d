/*
 * Request body naming the group and the user to be made its admin, plus the invitation text; it
 * has only setters, so the caller fills it.
 */
package com.taltevo.rest.group;

/** Makes a member an admin of a group. */
public class InviteToBeAdminCommand {
    private Long groupId;
    private Long userId;
    private String invitationText;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setInvitationText(String invitationText) {
        this.invitationText = invitationText;
    }
}
