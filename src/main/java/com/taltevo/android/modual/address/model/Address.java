/*
 * Carries a picked place between screens as a Serializable intent extra: the address text and,
 * optionally, its coordinates.
 */
package com.taltevo.android.modual.address.model;

import java.io.Serializable;

/**
 * A place picked on the map: its address text and, where known, its coordinates.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 1L;

    private String address;
    /**
     * Boxed so that an unknown coordinate can stay null; the map picker sets only the text.
     */
    private Double latitude;
    private Double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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
}
