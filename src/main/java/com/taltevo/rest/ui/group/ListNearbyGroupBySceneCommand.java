package com.taltevo.rest.ui.group;

/** A page (pageOffset from 1) of the public groups near a place, for the current scene. */
public class ListNearbyGroupBySceneCommand {
    private String sceneToken;
    /**
     * Longitude and latitude are Double and may be null; no range check is made here.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Counts pages from 1; it is not an item offset.
     */
    private Integer pageOffset;

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }
}
