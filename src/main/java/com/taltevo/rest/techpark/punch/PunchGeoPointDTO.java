/*
 * A geographic point with a distance and a description, used in the punch point lists.
 */
package com.taltevo.rest.techpark.punch;

public class PunchGeoPointDTO {
    /**
     * Latitude and longitude are separate boxed Doubles, and either may be null.
     */
    private Double latitude;
    private Double longitude;
    /**
     * A Double whose unit is not stated in this class; nothing here checks that it is
     * non-negative.
     */
    private Double distance;
    private String description;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
