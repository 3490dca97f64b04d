/*
 * Gives each sign-in state a fixed integer code, so a state can travel as an int and be turned
 * back with fromCode.
 */
package com.taltevo.android.volley;

/**
 * Sign-in states carried by AuthChangedEvent.
 */
public enum AuthorizationState {
    IDLE(0), INVALID(1), KICK_OFF(2), EXIT(3), SUCCESS(4);

    public final int code;

    AuthorizationState(int code) {
        this.code = code;
    }

    /**
     * Scans all five values in turn; an unknown code, such as 7, gives null rather than an
     * exception.
     */
    public static AuthorizationState fromCode(int code) {
        for (AuthorizationState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }
}
