package com.taltevo.android.modual.report;

/** What a report or feedback is (its type) and what it is about (its target type). */
public interface ReportConstant {
    /** A report of improper content. */
    byte FEEDBACK_TYPE_REPORT = 1;
    /** About a forum (a public group's). */
    byte TARGET_TYPE_FORUM = 2;
    /** About an address. */
    byte TARGET_TYPE_ADDRESS = 3;
}
