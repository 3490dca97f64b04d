/*
 * Holds the found applications as a list, with a getter only and no setter.
 */
package com.taltevo.rest.parking.clearance;

import java.util.List;

/** The applications found. */
public class SearchClearanceLogsResponse {
    private List<ParkingClearanceLogDTO> logs;

    public List<ParkingClearanceLogDTO> getLogs() {
        return logs;
    }
}
