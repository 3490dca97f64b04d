package com.taltevo.android.message.client;

/**
 * The kind of a message session, from its participants.
 */
public enum MessageSessionType {
    /**
     * getSessionType yields only U2U, U2G or GROUP, decided by the channel types.
     */
    U2U_SESSION,
    U2U_CONTEXT_SESSION,
    U2G_SESSION,
    GROUP_SESSION
}
