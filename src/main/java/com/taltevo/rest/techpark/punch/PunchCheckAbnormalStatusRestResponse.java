/*
 * Wraps a CheckAbnormalStatusResponse in the RestResponseBase envelope. The payload is a plain
 * field that stays null until it is set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchCheckAbnormalStatusRestResponse extends RestResponseBase {
    private CheckAbnormalStatusResponse response;

    public CheckAbnormalStatusResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAbnormalStatusResponse response) {
        this.response = response;
    }
}
