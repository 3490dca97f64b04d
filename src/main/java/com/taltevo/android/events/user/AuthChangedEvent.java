package com.taltevo.android.events.user;

/**
 * Posted when the sign-in state changes; status is an AuthorizationState code.
 */
public class AuthChangedEvent {
    public int status;
    /**
     * desc is null unless the two-argument constructor set it.
     */
    public String desc;

    public AuthChangedEvent(int status) {
        this.status = status;
    }

    public AuthChangedEvent(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }
}
