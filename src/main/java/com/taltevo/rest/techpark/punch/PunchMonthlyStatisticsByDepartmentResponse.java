/*
 * Monthly statistics for a department: the month as text, two lists of counted items and a last
 * update time. Each list entry holds an item type byte, a name and a num count.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class PunchMonthlyStatisticsByDepartmentResponse {
    private String statisticsMonth;
    /**
     * PunchStatusStatisticsItemDTO rows. Their item type byte is not tied to PunchStatus here, so
     * matching the codes is left to callers.
     */
    private List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    /**
     * Exception-request counts, kept apart from the punch status rows even though both row types
     * have the same three fields.
     */
    private List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;
    /**
     * A Long that reads as null when unset.
     */
    private Long lastUpdateTime;

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    public List<PunchStatusStatisticsItemDTO> getPunchStatusStatisticsList() {
        return punchStatusStatisticsList;
    }

    public void setPunchStatusStatisticsList(List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList) {
        this.punchStatusStatisticsList = punchStatusStatisticsList;
    }

    public List<PunchExceptionRequestStatisticsItemDTO> getExceptionRequestStatisticsList() {
        return exceptionRequestStatisticsList;
    }

    public void setExceptionRequestStatisticsList(List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList) {
        this.exceptionRequestStatisticsList = exceptionRequestStatisticsList;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
