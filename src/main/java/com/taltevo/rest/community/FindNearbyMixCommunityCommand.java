/*
 * Setter-only request carrying a longitude and a latitude as boxed Doubles; no range check is
 * made.
 */
package com.taltevo.rest.community;

public class FindNearbyMixCommunityCommand {
    private Double longitude;
    private Double latitude;

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
