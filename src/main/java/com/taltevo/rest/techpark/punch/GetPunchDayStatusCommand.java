/*
 * Asks for one day's punch status for an enterprise. queryTime is a Long that is neither converted
 * nor validated here.
 */
package com.taltevo.rest.techpark.punch;

public class GetPunchDayStatusCommand {
    private Long enterpriseId;
    private Long queryTime;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
    }
}
