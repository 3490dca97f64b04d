package com.taltevo.rest.communitymap;

/** Lists the buildings of a community's map. */
public class ListCommunityMapBuildingsCommand {
    /**
     * The community whose map buildings are listed. It has only a setter.
     */
    private Long communityId;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
