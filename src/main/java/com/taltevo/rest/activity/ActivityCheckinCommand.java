package com.taltevo.rest.activity;

/** Checks the user in to an activity. */
public class ActivityCheckinCommand {
    /**
     * The activity to check in to; it stays null until set.
     */
    private Long activityId;

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
