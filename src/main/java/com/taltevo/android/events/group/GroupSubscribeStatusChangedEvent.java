package com.taltevo.android.events.group;

/** Posted when the user joined (subscribed) or left a public group. */
public class GroupSubscribeStatusChangedEvent {
    private final long groupId;
    private final boolean subscribed;

    /**
     * subscribed is true when the user joined and false when the user left.
     */
    public GroupSubscribeStatusChangedEvent(long groupId, boolean subscribed) {
        this.groupId = groupId;
        this.subscribed = subscribed;
    }

    public long getGroupId() {
        return groupId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
