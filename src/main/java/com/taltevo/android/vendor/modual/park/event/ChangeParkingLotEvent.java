package com.taltevo.android.vendor.modual.park.event;

import com.taltevo.rest.parking.ParkingLotDTO;

/**
 * The parking lot chosen on the parking screen.
 */
public class ChangeParkingLotEvent {

    /**
     * The constructor stores the lot exactly as it was passed, even null.
     */
    public final ParkingLotDTO parkingLot;

    public ChangeParkingLotEvent(ParkingLotDTO parkingLot) {
        this.parkingLot = parkingLot;
    }
}
