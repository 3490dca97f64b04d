/*
 * Wraps CheckAuthorityResponse in the RestResponseBase envelope; the class has a getter for it but
 * no setter.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

/** Envelope of CheckAuthority. */
public class CheckAuthorityRestResponse extends RestResponseBase {
    private CheckAuthorityResponse response;

    public CheckAuthorityResponse getResponse() {
        return response;
    }
}
