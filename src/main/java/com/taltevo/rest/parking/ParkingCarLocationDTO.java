/*
 * Mutable bean of eight nullable fields, whose toString renders every set field as JSON through
 * Gson. The fields are the plate, lot, floor and space names, a location text, a Long entry time,
 * a String parking time and an image URL.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

/**
 * Where a car stands in a parking lot.
 */
public class ParkingCarLocationDTO {
    private String plateNumber;
    private String parkingName;
    private String floorName;
    private String spaceNo;
    private String location;
    /**
     * Entry time is a Long while parking time is a String; nothing here derives one from the
     * other, so the two can disagree.
     */
    private Long entryTime;
    private String parkingTime;
    private String carImageUrl;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public String getCarImageUrl() {
        return carImageUrl;
    }

    public void setCarImageUrl(String carImageUrl) {
        this.carImageUrl = carImageUrl;
    }

    /** The fields as JSON; an empty answer gives "{}". */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
