package com.taltevo.rest.group;

/** Asks for the public groups (clubs) a user belongs to. */
public class ListPublicGroupCommand {
    /**
     * The user whose public groups are listed.
     */
    private Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
