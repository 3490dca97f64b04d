package com.taltevo.android.group.event;

/** Posted when the user's own clubs changed (the creator role was handed on), so my-club lists reload. */
public class RefreshMyClubEvent {
    /**
     * The flag the poster passed, returned unchanged by isRefresh.
     */
    private final boolean refresh;

    public RefreshMyClubEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
