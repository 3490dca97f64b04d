/*
 * Describes one punch entry that an exception approval refers to: a Long date, a detail text, a
 * status given by name rather than by code, and the Integer number of the punch interval. All
 * fields are boxed and null until set, and nothing here formats the date or checks the interval
 * number.
 */
package com.taltevo.rest.approval;

public class ApprovalExceptionContent {
    private Long punchDate;
    private String punchDetail;
    private String punchStatusName;
    private Integer punchIntervalNo;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public String getPunchDetail() {
        return punchDetail;
    }

    public void setPunchDetail(String punchDetail) {
        this.punchDetail = punchDetail;
    }

    public String getPunchStatusName() {
        return punchStatusName;
    }

    public void setPunchStatusName(String punchStatusName) {
        this.punchStatusName = punchStatusName;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }
}
