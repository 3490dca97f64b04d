/*
 * Extends the form date-time row so a tap opens the platform DatePickerDialog, limited to the
 * range between mMinTime and mMaxTime. The chosen date is written back as year, month and day
 * text. Both bounds are read when the dialog opens, so setMinTime takes effect from the next tap.
 */
package com.taltevo.android.oa.approval;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.Calendar;

/**
 * A date picker row whose dates are bounded: days before the minimum or after the maximum cannot
 * be picked (a bound below 0 means none). It picks a date ("yyyy-MM-dd") whatever its time type.
 */
public class EditLimitDateTimePicker extends EditNewDateTimePicker {
    /**
     * Bounds are epoch milliseconds, as DatePicker.setMinDate and setMaxDate expect. Any negative
     * value disables that bound.
     */
    private long mMinTime;
    private long mMaxTime;

    public EditLimitDateTimePicker(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire, TimeType timeType, long minTime, long maxTime) {
        super(id, tag, tagName, title, hint, content, isRequire, timeType);
        mMinTime = minTime;
        mMaxTime = maxTime;
    }

    public void setMinTime(long minTime) {
        mMinTime = minTime;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        final View view = super.getView(inflater, root);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Calendar c = Calendar.getInstance();
                // The dialog starts on today, or on the minimum when today is earlier. For
                // example, with a minimum three days ahead, it opens on that day. The maximum does
                // not move the starting date.
                if (mMinTime >= 0 && c.getTimeInMillis() < mMinTime) c.setTimeInMillis(mMinTime);
                DatePickerDialog dialog = new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months are 0-based, so 1 is added; March arrives as 2 and is
                        // written as month 3.
                        setText(year + "-" + formatTime(month + 1) + "-" + formatTime(day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                if (mMinTime >= 0) dialog.getDatePicker().setMinDate(mMinTime);
                if (mMaxTime >= 0) dialog.getDatePicker().setMaxDate(mMaxTime);
                dialog.show();
            }
        });
        return view;
    }
}
