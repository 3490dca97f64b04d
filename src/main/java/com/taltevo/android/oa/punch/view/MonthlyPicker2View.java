/*
 * Builds a month picker overlay in code: a dimmed full-size frame, hidden at first, with a white
 * bottom panel holding a year wheel, a month wheel and an OK button. setTimeLimit fixes the year
 * range, and limitMonths narrows the month wheel to the months allowed in the shown year, running
 * again whenever the year changes. OK hides the overlay and reports the first day of the chosen
 * month. Call setTimeLimit before setSeletedTime, because the month range comes from the limits.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A month picker laid over the screen: a year and a month wheel kept within the time limits, and
 * an OK button that reports the first day of the chosen month. Tapping outside closes it.
 */
public class MonthlyPicker2View {

    public interface OnPositiveClickListener {
        void onClick(long time);
    }

    private final FrameLayout mView;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private OnPositiveClickListener mListener;

    public MonthlyPicker2View(Context context) {
        mView = new FrameLayout(context);
        // A half-transparent black scrim covers the screen behind the panel.
        mView.setBackgroundColor(0x80000000);
        mView.setVisibility(View.GONE);
        // A tap on the scrim closes the picker without reporting anything.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setVisibility(View.GONE);
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.WHITE);
        // The clickable panel takes its own taps, so they don't reach the scrim and close the
        // picker.
        panel.setClickable(true);
        mYear = new NumberPicker(context);
        mMonth = new NumberPicker(context);
        mYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A year change recomputes the month range; for example, moving to the end year
                // caps the months at the end month.
                limitMonths();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setVisibility(View.GONE);
                if (mListener != null) {
                    Calendar chosen = Calendar.getInstance();
                    // clear() drops the current time of day, so the result is 00:00 on day 1 in
                    // the default time zone. Calendar months start at 0, hence the -1: wheel value
                    // 3 sets Calendar month 2, the third month.
                    chosen.clear();
                    chosen.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                    mListener.onClick(chosen.getTimeInMillis());
                }
            }
        });
        panel.addView(mYear);
        panel.addView(mMonth);
        panel.addView(ok);
        mView.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * The caller must add this view to its own layout; show() only makes it visible.
     */
    public View getView() {
        return mView;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    public void setTimeLimit(long start, long end) {
        mStart.setTimeInMillis(start);
        mEnd.setTimeInMillis(end);
        // Only the years from the start's year to the end's year are offered.
        mYear.setMinValue(mStart.get(Calendar.YEAR));
        mYear.setMaxValue(mEnd.get(Calendar.YEAR));
        limitMonths();
    }

    /** Moves the wheels to the month of the time (within the limits). */
    public void setSeletedTime(long time) {
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(time);
        mYear.setValue(selected.get(Calendar.YEAR));
        // The year is set first and the month range recomputed before the month is set, so the
        // month is placed within the new year's range rather than the old one.
        limitMonths();
        mMonth.setValue(selected.get(Calendar.MONTH) + 1);
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    private void limitMonths() {
        int year = mYear.getValue();
        // The wheel shows months 1 to 12 while Calendar uses 0 to 11, hence the +1. For example, a
        // start in month index 8 gives a minimum of 9 in the start year, and years between the
        // limits get the full 1 to 12.
        mMonth.setMinValue(year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) + 1 : 1);
        mMonth.setMaxValue(year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12);
    }
}
