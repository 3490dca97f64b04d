package com.taltevo.rest.techpark.punch;

/** A member in a statistics list, with how many days (requests) the list counts for them. */
public class PunchMemberDTO {
    /**
     * userId has no getter, so only contactName and num can be read.
     */
    private Long userId;
    private String contactName;
    private Integer num;

    public String getContactName() {
        return contactName;
    }

    public Integer getNum() {
        return num;
    }
}
