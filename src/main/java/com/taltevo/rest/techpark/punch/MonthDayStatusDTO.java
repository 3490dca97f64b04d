/*
 * One day in a monthly status list: its date, a time rule's name and id, and raw bytes for the
 * exception status and rule type.
 */
package com.taltevo.rest.techpark.punch;

public class MonthDayStatusDTO {
    private Long punchDate;
    private String timeRuleName;
    private Long timeRuleId;
    /**
     * ExceptionStatus.fromCode reads 0 as NORMAL and 1 as EXCEPTION; any other byte gives null.
     */
    private Byte exceptionStatus;
    /**
     * PunchRuleType.fromCode reads 0 as GUDING and 1 as PAIBAN, and gives null for any other byte
     * or for null.
     */
    private Byte ruleType;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public String getTimeRuleName() {
        return timeRuleName;
    }

    public void setTimeRuleName(String timeRuleName) {
        this.timeRuleName = timeRuleName;
    }

    public Long getTimeRuleId() {
        return timeRuleId;
    }

    public void setTimeRuleId(Long timeRuleId) {
        this.timeRuleId = timeRuleId;
    }

    public Byte getExceptionStatus() {
        return exceptionStatus;
    }

    public void setExceptionStatus(Byte exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public Byte getRuleType() {
        return ruleType;
    }

    public void setRuleType(Byte ruleType) {
        this.ruleType = ruleType;
    }
}
