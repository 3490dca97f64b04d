/*
 * Puts the inset_shape_oval_red_light_big drawable behind the cell for the day on which the
 * decorator was built. Today is read once, so an instance kept past midnight still marks the
 * earlier day.
 */
package com.taltevo.android.vendor.modual.punch.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.taltevo.android.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayAbNormalDecorator implements DayViewDecorator {

    // 这里存的是当天的日期（yyyy-mm-dd）
    private CalendarDay date;
    private Drawable drawable;

    public TodayAbNormalDecorator(Context context) {
        date = CalendarDay.today();
        drawable = ContextCompat.getDrawable(context, R.drawable.inset_shape_oval_red_light_big);
    }

    // 传入的参数是日历上,展示范围内的某一个格子
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Only the constructor assigns date, and it does so from CalendarDay.today().
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Sets the cell background, which is separate from the selection drawables set by the
        // other decorators.
        view.setBackgroundDrawable(drawable);
    }
}
