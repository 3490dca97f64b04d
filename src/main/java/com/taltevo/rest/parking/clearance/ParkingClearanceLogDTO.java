/*
 * Read-only view of one release application. Its fields have getters but no setters or
 * constructor, so the class offers no way of its own to fill them.
 */
package com.taltevo.rest.parking.clearance;

/** A release application: the car, who asked, and its status (ParkingClearanceLogStatus). */
public class ParkingClearanceLogDTO {
    private Long id;
    private String plateNumber;
    private String remarks;
    private String applicantName;
    private Byte status;

    public Long getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public Byte getStatus() {
        return status;
    }
}
