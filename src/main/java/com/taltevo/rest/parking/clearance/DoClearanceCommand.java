package com.taltevo.rest.parking.clearance;

/** Releases the car of a waiting application. */
public class DoClearanceCommand {
    /**
     * The id of the application, as returned by ParkingClearanceLogDTO.getId().
     */
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
