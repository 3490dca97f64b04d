/*
 * Marks every day of a fixed set with white label text and a selection drawable picked by the
 * caller's resource id. The set is built in the constructor and nothing in the class changes it
 * later.
 */
package com.taltevo.android.vendor.modual.punch.decorator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Highlights the given days with the given selection drawable
 */
public class OneDayDecorator implements DayViewDecorator {

    private final Drawable selectionDrawable;
    private HashSet<CalendarDay> dates;

    public OneDayDecorator(Context context, int selectedDayCircleRes, Collection<CalendarDay> dayCollection) {
        selectionDrawable = ContextCompat.getDrawable(context, selectedDayCircleRes);
        // Copying into a HashSet means later changes to the caller's collection have no effect and
        // duplicate days collapse into one. A null collection throws here.
        dates = new HashSet<>(dayCollection);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The lookup depends on CalendarDay's equals and hashCode, and it runs once for each cell
        // being checked.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
        view.setSelectionDrawable(selectionDrawable);
    }

}
