/*
 * Describes one day's clock-in state. It holds a punch type, interval number and timing fields,
 * the day's clock status and punches per day, a statusList string, and a list of
 * PunchIntevalLogDTO intervals, each with its own logs. The fields are independent, so
 * punchIntervalNo is not kept in step with the intervals list, nor punchTimesPerDay with that
 * list's size.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class GetPunchDayStatusResponse {
    /**
     * Raw byte. PunchType.fromCode can decode it: 1 gives OFF_DUTY, and an unknown byte gives
     * null.
     */
    private Byte punchType;
    private Integer punchIntervalNo;
    private Long punchDate;
    private Long expiryTime;
    private Long punchNormalTime;
    /**
     * Raw byte. ClockCode.fromCode can read it, with 0 as SUCESS and 1 as FAIL.
     */
    private Byte clockStatus;
    /**
     * A Byte, so counts above 127 do not fit.
     */
    private Byte punchTimesPerDay;
    /**
     * Plain string whose format is neither parsed nor checked here.
     */
    private String statusList;
    /**
     * Each entry carries its own punchIntervalNo, status and logs.
     */
    private List<PunchIntevalLogDTO> intervals;

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public Long getPunchNormalTime() {
        return punchNormalTime;
    }

    public void setPunchNormalTime(Long punchNormalTime) {
        this.punchNormalTime = punchNormalTime;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    public Byte getPunchTimesPerDay() {
        return punchTimesPerDay;
    }

    public void setPunchTimesPerDay(Byte punchTimesPerDay) {
        this.punchTimesPerDay = punchTimesPerDay;
    }

    public List<PunchIntevalLogDTO> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<PunchIntevalLogDTO> intervals) {
        this.intervals = intervals;
    }

    public String getStatusList() {
        return statusList;
    }

    public void setStatusList(String statusList) {
        this.statusList = statusList;
    }
}
