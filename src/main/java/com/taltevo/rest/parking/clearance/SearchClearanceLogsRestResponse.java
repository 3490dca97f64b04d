/*
 * Wraps SearchClearanceLogsResponse in the RestResponseBase envelope, exposing it through a getter
 * only.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.rest.RestResponseBase;

/** Envelope of SearchClearanceLogs. */
public class SearchClearanceLogsRestResponse extends RestResponseBase {
    private SearchClearanceLogsResponse response;

    public SearchClearanceLogsResponse getResponse() {
        return response;
    }
}
