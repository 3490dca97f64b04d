package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/** Posted when the clubs of a type changed (one was created), so club lists reload. */
public class RefreshClubEvent {
    /**
     * The ClubType whose clubs changed, as the poster gave it.
     */
    private final ClubType type;

    public RefreshClubEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
