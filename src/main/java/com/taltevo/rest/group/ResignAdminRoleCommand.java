package com.taltevo.rest.group;

/** Gives up the user's admin role in a group. */
public class ResignAdminRoleCommand {
    /**
     * The group where the user gives up the admin role.
     */
    private Long groupId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
