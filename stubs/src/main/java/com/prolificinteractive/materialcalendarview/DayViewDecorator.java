// Stand-in for com.prolificinteractive.materialcalendarview (its aar needs the unserved support library): the members the app calls.
package com.prolificinteractive.materialcalendarview;

/** Decorates the days it accepts. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
