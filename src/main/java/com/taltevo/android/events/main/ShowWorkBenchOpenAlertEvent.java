package com.taltevo.android.events.main;

/**
 * Asks the main screen to tell the user that the workbench tab is now open.
 */
public class ShowWorkBenchOpenAlertEvent {
}
