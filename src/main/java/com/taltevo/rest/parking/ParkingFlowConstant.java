package com.taltevo.rest.parking;

/**
 * Module ids of the parking flows (the workflow module a month-card application runs in).
 */
public class ParkingFlowConstant {
    /**
     * Fixed module id; changing it points applications at a different module.
     */
    public static final long PARKING_RECHARGE_MODULE = 40800L;
}
