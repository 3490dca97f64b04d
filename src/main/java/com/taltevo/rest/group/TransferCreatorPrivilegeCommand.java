package com.taltevo.rest.group;

/** Hands the creator role of a group to a member. */
public class TransferCreatorPrivilegeCommand {
    private Long groupId;
    /**
     * The member who receives the creator role (role 4).
     */
    private Long userId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
