package com.taltevo.android.modual.launchpad.navigator;

/** The look of a launchpad grid: light (dark text on a light page). */
public enum NavSupportType {
    LIGHT
}
