package com.taltevo.android.sdk.map;

/**
 * A position fix: coordinates, how it was found (a MapHelper TYPE_ code) and, where known, the place's name.
 */
public class LocationMsg {
    private final double latitude;
    private final double longitude;
    private final int locateType;
    private final String poiName;

    /**
     * Coordinates are 0, 0 when there is no fix.
     */
    public LocationMsg(double latitude, double longitude, int locateType, String poiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locateType = locateType;
        this.poiName = poiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocateType() {
        return locateType;
    }

    public String getPoiName() {
        return poiName;
    }
}
