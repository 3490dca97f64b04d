package com.taltevo.rest.communitymap;

/** A building on a community's map: its name, address and where it stands. */
public class CommunityMapBuildingDTO {
    private String name;
    private String address;
    /**
     * These are primitive doubles, so a missing coordinate reads as 0.0, not null.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
