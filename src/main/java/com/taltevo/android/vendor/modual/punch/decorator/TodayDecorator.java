/*
 * Puts the decorator_today drawable behind the cell for the day on which this decorator was
 * created. The date is taken once from CalendarDay.today(), so a long-lived instance does not move
 * to the next day on its own.
 */
package com.taltevo.android.vendor.modual.punch.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.taltevo.android.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayDecorator implements DayViewDecorator {

    // 这里存的是当天的日期（yyyy-mm-dd）
    private CalendarDay date;
    private Drawable drawable;

    public TodayDecorator(Context context) {
        date = CalendarDay.today();
        drawable = ContextCompat.getDrawable(context, R.drawable.decorator_today);
    }

    // 传入的参数是日历上,展示范围内的某一个格子
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only the constructor assigns date, so the null check never fails for instances built
        // here.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Uses the cell background, not the selection drawable.
        view.setBackgroundDrawable(drawable);
    }
}
