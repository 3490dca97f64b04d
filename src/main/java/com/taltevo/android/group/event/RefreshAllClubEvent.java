package com.taltevo.android.group.event;

/** Posted when the user's clubs of every type may have changed (a join request was sent). */
public class RefreshAllClubEvent {
}
