/*
 * The RentalBillDTO payload has no setter, so it can only be filled through reflection.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/** Envelope of GetRentalOrderDetail: the booking. */
public class GetRentalOrderDetailRestResponse extends RestResponseBase {
    private RentalBillDTO response;

    public RentalBillDTO getResponse() {
        return response;
    }
}
