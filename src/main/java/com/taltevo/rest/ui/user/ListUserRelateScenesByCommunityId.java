package com.taltevo.rest.ui.user;

/** Asks for the user's scenes in one community. */
public class ListUserRelateScenesByCommunityId {
    /**
     * Boxed, so it may be null; nothing here checks it.
     */
    private Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
