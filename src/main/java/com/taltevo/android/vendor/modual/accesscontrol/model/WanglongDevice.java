/*
 * A mutable data holder for one device record: its owner, name, unique id, type, the keyU string,
 * a standard value that starts at 85, and a list of floors. Equality and hashing depend only on
 * devUnique, so two records with the same id count as one device in sets and maps even when their
 * other fields differ.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.rest.aclink.FloorDTO;

import java.util.ArrayList;

public class WanglongDevice {

    private String userId;
    private String deviceName;
    private String devUnique;
    private String devType;
    private String keyU;

    private int standardValue = 85;

    /**
     * Starts as an empty list, so getFloors returns non-null unless setFloors was given null. The
     * getter hands out this same list, so a caller's edits change the device's floors directly.
     */
    private ArrayList<FloorDTO> floors = new ArrayList<FloorDTO>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }


    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getStandardValue() {
        return standardValue;
    }

    public void setStandardValue(int standardValue) {
        this.standardValue = standardValue;
    }

    public ArrayList<FloorDTO> getFloors() {
        return floors;
    }

    public void setFloors(ArrayList<FloorDTO> floors) {
        this.floors = floors;
    }

    public String getKeyU() {
        return keyU;
    }

    public void setKeyU(String keyU) {
        this.keyU = keyU;
    }

    // Devices are identified by their unique device id only
    @Override
    public int hashCode() {
        // devUnique must be set before the object is hashed, because calling hashCode on a null
        // field throws.
        return devUnique.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Because the check uses instanceof, subclass instances can also compare equal.
        if (object instanceof WanglongDevice) {
            WanglongDevice rhs = (WanglongDevice)object;
            // The other object's devUnique is the receiver here, so it must be non-null. If this
            // object's devUnique is null and the other's is set, the result is simply false.
            return rhs.getDevUnique().equals(devUnique);
        }

        return false;
    }
}
