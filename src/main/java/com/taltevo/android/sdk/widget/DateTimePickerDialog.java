/*
 * Wraps an AlertDialog that holds a DatePicker above a 24-hour TimePicker, both set from the given
 * calendar at construction. The buttons only notify the listener and keep no result. The chosen
 * moment is read back through getCalendar, which can be called from onConfirmClicked.
 */
package com.taltevo.android.sdk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a date and a time, starting at the given calendar; getCalendar gives the choice.
 */
public class DateTimePickerDialog {

    public interface OnConfirmClickedListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    private final AlertDialog mDialog;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    public DateTimePickerDialog(Context context, final OnConfirmClickedListener listener, String title, Calendar calendar) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(context);
        // Calendar months are 0-based, as are DatePicker's, so no offset is needed.
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        // HOUR_OF_DAY runs 0 to 23, which matches the 24-hour view.
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        mDialog = new AlertDialog.Builder(context).setTitle(title).setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the dialog then just closes.
                        if (listener != null) listener.onConfirmClicked();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancelClicked();
                    }
                }).create();
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Builds a new calendar in the default time zone from the pickers' current values, with
        // seconds set to zero; the calendar given to the constructor is only read, never changed.
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(), mTimePicker.getHour(), mTimePicker.getMinute(), 0);
        // Calendar.getInstance carries the current milliseconds; clearing them lets two picks of
        // the same minute compare equal.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public void show() {
        mDialog.show();
    }
}
