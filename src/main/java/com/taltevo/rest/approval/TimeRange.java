/*
 * Pair of boxed Long bounds, fromTime and endTime; either may be null, and no order between them
 * is enforced.
 */
package com.taltevo.rest.approval;

public class TimeRange {
    private Long fromTime;
    private Long endTime;

    public Long getFromTime() {
        return fromTime;
    }

    public void setFromTime(Long fromTime) {
        this.fromTime = fromTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
