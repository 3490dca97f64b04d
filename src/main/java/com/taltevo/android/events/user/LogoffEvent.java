package com.taltevo.android.events.user;

/**
 * Posted when the user has signed out, so the screens of the signed-in user close.
 */
public class LogoffEvent {
}
