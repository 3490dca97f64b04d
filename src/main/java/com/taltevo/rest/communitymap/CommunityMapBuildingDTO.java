package com.taltevo.rest.communitymap;

/** A building on a community's map: its name, address and where it stands. */
public class CommunityMapBuildingDTO {
    private String name;
    private String address;
    private Double latitude;
    private Double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
