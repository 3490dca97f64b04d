package com.taltevo.rest.asset;

import java.math.BigDecimal;
import java.util.List;

/** A list of bills and the amount they owe together. */
public class ListBillsResponse {
    private List<ListBillsDTO> bills;
    /**
     * The total owed, carried as its own value rather than summed here.
     */
    private BigDecimal amountOwed;

    public List<ListBillsDTO> getBills() {
        return bills;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }
}
