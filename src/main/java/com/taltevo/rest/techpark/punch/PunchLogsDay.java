/*
 * One day's punch logs: a Long date and a list of PunchLogDTO entries, each with its own times,
 * status and interval number.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class PunchLogsDay {
    private Long punchDate;
    private List<PunchLogDTO> punchLogs;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }
}
