package com.taltevo.rest.asset;

/** Prepares the payment of bills (their ids, comma separated). */
public class PayBillsCommand {
    /**
     * The ids joined by commas in one string, for example "3,7,12".
     */
    private String billIds;

    public void setBillIds(String billIds) {
        this.billIds = billIds;
    }
}
