/*
 * Wraps the per-day MonthDayStatusDTO list for a month; the list is held by reference and may be
 * null or empty.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class ListPunchMonthStatusResponse {
    private List<MonthDayStatusDTO> dayStatus;

    public List<MonthDayStatusDTO> getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(List<MonthDayStatusDTO> dayStatus) {
        this.dayStatus = dayStatus;
    }
}
