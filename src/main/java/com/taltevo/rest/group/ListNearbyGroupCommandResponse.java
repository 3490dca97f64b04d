package com.taltevo.rest.group;

import java.util.List;

/** A page of nearby groups. */
public class ListNearbyGroupCommandResponse {
    /**
     * This response holds the groups only, with no next-page anchor.
     */
    private List<GroupDTO> groups;

    public List<GroupDTO> getGroups() {
        return groups;
    }
}
