package com.taltevo.rest.group;

/** Takes the admin role from a member of a group. */
public class RevokeAdminRoleCommand {
    private Long groupId;
    /**
     * The admin losing the role; revokeText is free text sent with it.
     */
    private Long userId;
    private String revokeText;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setRevokeText(String revokeText) {
        this.revokeText = revokeText;
    }
}
