package com.taltevo.android.app;

/**
 * Facts about what the user is looking at, sent along with requests that depend on it.
 */
public class ContextHelper {

    /** 0: the workbench, 1: a community launchpad. */
    private static int sCurrentLaunchpadType;

    public static void setCurrentLaunchpadType(int type) {
        sCurrentLaunchpadType = type;
    }
}
