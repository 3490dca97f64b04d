package com.taltevo.rest.user;

/** Asks for another user's profile. */
public class GetUserSnapshotInfoCommand {
    /**
     * The user whose profile is asked for; this class sets it and never reads it back.
     */
    private Long uid;

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
