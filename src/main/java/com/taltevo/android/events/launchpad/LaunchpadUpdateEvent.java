package com.taltevo.android.events.launchpad;

/**
 * Asks the launchpad widgets showing this item group at this location to reload (both null: all
 * widgets).
 */
public class LaunchpadUpdateEvent {
    /**
     * Both fields start null, which asks every launchpad widget to reload.
     */
    public String itemGroup;
    public String itemLocation;
}
