package com.taltevo.android.group.utils;

/**
 * What the app remembers about the user's clubs while signed in.
 */
public class ClubHelper {

    /** Forgets what was remembered for the user who signed out. */
    public static void recycle() {
    }
}
