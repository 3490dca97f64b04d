package com.taltevo.rest.hotline;

/** A service hotline: who answers and the number. */
public class HotlineDTO {
    private String name;
    /**
     * Kept as a string, so leading zeros and symbols survive.
     */
    private String contact;

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }
}
