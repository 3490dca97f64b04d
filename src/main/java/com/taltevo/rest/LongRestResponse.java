/*
 * Answer envelope whose payload is one Long, which stays null when the answer has none.
 */
package com.taltevo.rest;

/** A number. */
public class LongRestResponse extends RestResponseBase {
    private Long response;

    public Long getResponse() {
        return response;
    }
}
