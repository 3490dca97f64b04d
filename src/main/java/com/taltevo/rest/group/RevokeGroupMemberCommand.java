/*
 * Request body naming the group and the member to remove, with a text explaining the removal; it
 * has only setters.
 */
package com.taltevo.rest.group;

/** Removes a member from a group. */
public class RevokeGroupMemberCommand {
    private Long groupId;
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
