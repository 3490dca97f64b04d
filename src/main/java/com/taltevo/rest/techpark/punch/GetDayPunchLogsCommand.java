/*
 * Names an enterprise and a queryDate string for fetching one day's punch logs. The date is kept
 * as text and is not parsed here.
 */
package com.taltevo.rest.techpark.punch;

public class GetDayPunchLogsCommand {
    private Long enterpirseId;
    private String queryDate;

    public Long getEnterpirseId() {
        return enterpirseId;
    }

    public void setEnterpirseId(Long enterpirseId) {
        this.enterpirseId = enterpirseId;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
