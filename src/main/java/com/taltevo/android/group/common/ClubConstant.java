package com.taltevo.android.group.common;

/** Club values shared by the club screens. */
public class ClubConstant {
    /** How many clubs the user belongs to, as the club page last listed them. */
    public static int MY_CLUB_COUNT;
}
