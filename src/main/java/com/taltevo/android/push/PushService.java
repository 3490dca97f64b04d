package com.taltevo.android.push;

/**
 * Holds the action types sent with the local broadcast "com.taltevo.pushserver.action" (extra
 * "action_type") when the push channel connects or disconnects.
 */
public class PushService {

    public enum ActionType {
        /** The push channel is connected. */
        appInteractive,
        /** The push channel is disconnected. */
        appInactive
    }
}
