package com.taltevo.rest.rentalv2;

import java.util.List;

/** One page of rental bills and the anchor of the next page (null on the last page). */
public class FindRentalBillsCommandResponse {
    private Long nextPageAnchor;
    /**
     * No setters: both fields are filled only when JSON is parsed into this class, and either may
     * be null.
     */
    private List<RentalBillDTO> rentalBills;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<RentalBillDTO> getRentalBills() {
        return rentalBills;
    }
}
