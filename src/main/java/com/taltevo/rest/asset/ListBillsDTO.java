package com.taltevo.rest.asset;

import java.math.BigDecimal;

/** A bill: what it charges for, its period and the amount still owed. */
public class ListBillsDTO {
    private Long id;
    private String billItemName;
    /**
     * The period as preformatted text, not as a timestamp.
     */
    private String dateStr;
    /**
     * BigDecimal keeps the amount exact, which double would not.
     */
    private BigDecimal amountOwed;

    public Long getId() {
        return id;
    }

    public String getBillItemName() {
        return billItemName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }
}
