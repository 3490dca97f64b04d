package com.taltevo.rest.hotline;

/** Lists the service hotlines of a community. */
public class ListHotlinesCommand {
    /**
     * The community whose hotlines are listed.
     */
    private Long communityId;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
