/*
 * Value bean for an abnormal punch: the date and item of the anomaly as text, plus a punch
 * interval number and a punch type as nullable boxed numbers.
 */
package com.taltevo.rest.enterpriseApproval;

public class ComponentAbnormalPunchValue {
    /**
     * Kept as a String, so its format is whatever the sender used; nothing here parses or checks
     * it.
     */
    private String abnormalDate;
    private String abnormalItem;
    /**
     * Boxed types let an absent interval or type stay null instead of defaulting to zero.
     */
    private Integer punchIntervalNo;
    private Byte punchType;

    public String getAbnormalDate() {
        return abnormalDate;
    }

    public void setAbnormalDate(String abnormalDate) {
        this.abnormalDate = abnormalDate;
    }

    public String getAbnormalItem() {
        return abnormalItem;
    }

    public void setAbnormalItem(String abnormalItem) {
        this.abnormalItem = abnormalItem;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }
}
