/*
 * Result of a clock-in: a punchCode byte, which ClockCode.fromCode reads as 0 for SUCESS or 1 for
 * FAIL, and a punchTime kept as text.
 */
package com.taltevo.rest.techpark.punch;

public class PunchClockResponse {
    private Byte punchCode;
    private String punchTime;

    public Byte getPunchCode() {
        return punchCode;
    }

    public void setPunchCode(Byte punchCode) {
        this.punchCode = punchCode;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }
}
