/*
 * Value bean for an attendance entry: a name, start and end times kept as unparsed strings, and a
 * duration.
 */
package com.taltevo.rest.enterpriseApproval;

public class ComponentAttendanceValue {
    private String restName;
    private String startTime;
    private String endTime;
    /**
     * Stored on its own; nothing here derives it from startTime and endTime or checks it against
     * them, and it may be null.
     */
    private Double duration;

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }
}
