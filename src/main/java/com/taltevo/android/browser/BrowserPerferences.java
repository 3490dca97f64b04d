package com.taltevo.android.browser;

/**
 * Preference keys of the in-app browser.
 */
public class BrowserPerferences {
    /**
     * Stores whether the user has accepted the browser disclaimer.
     */
    public static final String KEY_DISCLAIMER_ACCEPTED = "key_disclaimer_accepted";
}
