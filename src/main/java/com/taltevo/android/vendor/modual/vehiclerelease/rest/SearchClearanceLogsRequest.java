/*
 * Sends a SearchClearanceLogsCommand to the parking clearance search path. The reply is parsed as
 * SearchClearanceLogsRestResponse, whose logs fill the rows of ReleaseTaskActivity.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsCommand;
import com.taltevo.rest.parking.clearance.SearchClearanceLogsRestResponse;

/**
 * Lists release applications.
 */
public class SearchClearanceLogsRequest extends RestRequestBase {
    public SearchClearanceLogsRequest(Context context, SearchClearanceLogsCommand command) {
        super(context, command);
        setApi("/parking/clearance/searchClearanceLogs");
        setResponseClazz(SearchClearanceLogsRestResponse.class);
    }
}
