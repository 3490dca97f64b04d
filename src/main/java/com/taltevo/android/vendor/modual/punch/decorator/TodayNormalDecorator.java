/*
 * Puts the inset_shape_oval_green_light_big drawable behind the cell for the day this decorator
 * was constructed on. Today is captured once in the constructor, so an instance kept past midnight
 * still decorates the earlier day.
 */
package com.taltevo.android.vendor.modual.punch.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.taltevo.android.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayNormalDecorator implements DayViewDecorator {

    // 这里存的是当天的日期（yyyy-mm-dd）
    private CalendarDay date;
    private Drawable drawable;

    public TodayNormalDecorator(Context context) {
        date = CalendarDay.today();
        drawable = ContextCompat.getDrawable(context, R.drawable.inset_shape_oval_green_light_big);
    }

    // 传入的参数是日历上,展示范围内的某一个格子
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Each visible cell is compared with the stored day using CalendarDay equality.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Sets the background, which is separate from any selection drawable on the same cell.
        view.setBackgroundDrawable(drawable);
    }
}
