/*
 * Holds a start and an end as nullable Longs; nothing here checks that both are set or that the
 * start comes before the end.
 */
package com.taltevo.rest.rentalv2;

/** A booked span of time (epoch milliseconds). */
public class RangeDTO {
    private Long rangeStart;
    private Long rangeEnd;

    public Long getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(Long rangeStart) {
        this.rangeStart = rangeStart;
    }

    public Long getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(Long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }
}
