/*
 * One punch interval of a day: its number, a status string, a smartAlignment byte and the logs
 * listed for it.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class PunchIntevalLogDTO {
    private Integer punchIntervalNo;
    /**
     * A String, unlike the Byte status codes elsewhere, so PunchStatus.fromCode cannot read it
     * directly.
     */
    private String status;
    private Byte smartAlignment;
    /**
     * Each PunchLogDTO also carries its own punchIntervalNo, and nothing here checks that it
     * matches this interval's number.
     */
    private List<PunchLogDTO> punchLogs;

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Byte getSmartAlignment() {
        return smartAlignment;
    }

    public void setSmartAlignment(Byte smartAlignment) {
        this.smartAlignment = smartAlignment;
    }

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }
}
