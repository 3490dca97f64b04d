/*
 * One punch record: the rule time and actual punch time, clock status, punch type, interval
 * number, approval status and a request token.
 */
package com.taltevo.rest.techpark.punch;

public class PunchLogDTO {
    /**
     * ruleTime and punchTime are both Long, and nothing here compares them or computes lateness.
     */
    private Long ruleTime;
    private Long punchTime;
    /**
     * Raw byte. ClockCode.fromCode can read 0 as SUCESS and 1 as FAIL.
     */
    private Byte clockStatus;
    /**
     * PunchType.fromCode maps bytes 0 to 5: a code of 4 gives FINISH, and 6 gives null.
     */
    private Byte punchType;
    /**
     * Ties the log to an interval by number; it is not checked here against any
     * PunchIntevalLogDTO.
     */
    private Integer punchIntervalNo;
    /**
     * Raw byte with no enum in this package tied to it.
     */
    private Byte approvalStatus;
    private String requestToken;

    public Long getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(Long ruleTime) {
        this.ruleTime = ruleTime;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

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

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }
}
