/*
 * Marks at most one calendar day, the one held in date, with black label text and a grey oval
 * selection drawable, and a null date marks no day. setDate replaces the day in place, so one
 * instance can follow a changing choice.
 */
package com.taltevo.android.vendor.modual.punch.decorator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.taltevo.android.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class HighlightDecorator implements DayViewDecorator {

    // 要高亮显示的日期
    private CalendarDay date;
    private final Drawable drawable;

    public HighlightDecorator(Context context, CalendarDay date) {
        this.date = date;
        // Loaded once here, so every decorate call shares the same drawable instance.
        drawable = context.getResources().getDrawable(R.drawable.oval_grey_light);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The match uses CalendarDay equality, and the null check lets the decorator sit on the
        // calendar before any day is set.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.BLACK));
        view.setSelectionDrawable(drawable);
    }

    /**
     * We're changing the internals, so make sure to call
     * {@link com.prolificinteractive.materialcalendarview.MaterialCalendarView#invalidateDecorators()}
     */
    public void setDate(CalendarDay date) {
        this.date = date;
    }

}
