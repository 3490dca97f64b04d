package com.taltevo.android.access;

/**
 * What a screen asks of the user before it opens: being signed in, and having service in the
 * current community.
 */
public enum Access {
    /**
     * AUTH is checked by sign-in state; SERVICE by the current community's rule.
     */
    AUTH, SERVICE
}
