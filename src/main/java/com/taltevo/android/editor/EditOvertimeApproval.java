package com.taltevo.android.editor;

import android.app.Activity;

/**
 * Overtime request item: the overtime start, end and hours.
 */
public class EditOvertimeApproval extends EditAttendanceApproval {

    public EditOvertimeApproval(Activity activity, String tag, String tagName) {
        // Every overtime item passes the same fixed arguments after tagName.
        super(tag, tagName, 1, true);
    }
}
