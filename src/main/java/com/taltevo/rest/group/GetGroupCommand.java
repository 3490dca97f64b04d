package com.taltevo.rest.group;

/** Asks for one group. */
public class GetGroupCommand {
    /**
     * Id of the group to fetch; it has only a setter.
     */
    private Long groupId;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
