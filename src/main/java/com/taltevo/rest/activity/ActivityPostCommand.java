/*
 * Mutable bean of an activity's details: text, place, coordinates, time window, tag, two Byte
 * flags, the creator's family and a change version. Every field is boxed, so null means unset
 * rather than zero, and each getter returns the field exactly as stored. Start and end times are
 * Strings, so their format is whatever the sender writes, and nothing here parses or compares
 * them.
 */
package com.taltevo.rest.activity;

/** The activity an activity post embeds (its embedded JSON). */
public class ActivityPostCommand {
    private String subject;
    private String description;
    private String location;
    /**
     * Latitude and longitude are separate Doubles. Setting only one leaves the other null, and
     * nothing here checks their range.
     */
    private Double latitude;
    private Double longitude;
    private String startTime;
    private String endTime;
    private String tag;
    /**
     * checkinFlag and confirmFlag are Byte codes, not booleans, and this class does not interpret
     * their values.
     */
    private Byte checkinFlag;
    private Byte confirmFlag;
    private Long creatorFamilyId;
    /**
     * changeVersion is an Integer kept alongside the content, and nothing in this class increments
     * it.
     */
    private Integer changeVersion;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Byte getCheckinFlag() {
        return checkinFlag;
    }

    public void setCheckinFlag(Byte checkinFlag) {
        this.checkinFlag = checkinFlag;
    }

    public Byte getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Byte confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Long getCreatorFamilyId() {
        return creatorFamilyId;
    }

    public void setCreatorFamilyId(Long creatorFamilyId) {
        this.creatorFamilyId = creatorFamilyId;
    }

    public Integer getChangeVersion() {
        return changeVersion;
    }

    public void setChangeVersion(Integer changeVersion) {
        this.changeVersion = changeVersion;
    }
}
