package com.taltevo.android.events.main;

/**
 * Asks the main screen to rebuild its tabs (the tab config or what the user may see changed).
 */
public class RefreshMainComboEvent {
}
