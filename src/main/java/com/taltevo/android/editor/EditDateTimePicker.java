/*
 * Turns each non-empty text change of a date-and-time row into epoch milliseconds for an optional
 * listener, after the parent row has handled the change first.
 */
package com.taltevo.android.editor;

import android.text.Editable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date-and-time row that also reports the chosen moment (milliseconds) to its listener.
 */
public class EditDateTimePicker extends EditNewDateTimePicker {

    public interface onDateValueChangeListener {
        void onDateValueChange(long dateValue);
    }

    private onDateValueChangeListener mListener;

    public EditDateTimePicker(int id, String tagName, String title, String hint, boolean isRequire) {
        super(id, tagName, tagName, title, hint, null, isRequire, TimeType.DATE_TIME);
    }

    public void setOnDateValueChangeListener(onDateValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if (mListener == null || s.length() == 0) {
            return;
        }
        try {
            // Parses the text as year-month-day hours:minutes in the default locale and time zone;
            // text in any other shape throws ParseException, which is printed, and the listener is
            // not called.
            mListener.onDateValueChange(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(s.toString()).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
