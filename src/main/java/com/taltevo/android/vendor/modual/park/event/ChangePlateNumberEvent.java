package com.taltevo.android.vendor.modual.park.event;

/**
 * The plate number the user entered on one parking tab, for the other tabs to show.
 */
public class ChangePlateNumberEvent {

    /**
     * The constructor stores the plate as passed, with no trimming or checks.
     */
    public final String plateNumber;

    public ChangePlateNumberEvent(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
