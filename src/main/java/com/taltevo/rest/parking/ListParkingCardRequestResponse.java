/*
 * Holds one page of ParkingCardRequestDTO items plus a nullable Long anchor, each set on its own.
 * The list is kept by reference, so later changes to it show through getRequests.
 */
package com.taltevo.rest.parking;

import java.util.List;

public class ListParkingCardRequestResponse {
    private List<ParkingCardRequestDTO> requests;
    private Long nextPageAnchor;

    public List<ParkingCardRequestDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCardRequestDTO> requests) {
        this.requests = requests;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
