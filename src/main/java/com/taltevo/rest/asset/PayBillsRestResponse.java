package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

/** Envelope of PayBills: the order of the pay centre that pays the bills. */
public class PayBillsRestResponse extends RestResponseBase {
    /**
     * There is no setter here, and the field stays null unless filled.
     */
    private PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }
}
