// Stand-in for com.prolificinteractive.materialcalendarview (its aar needs the unserved support library): the members the app calls.
package com.prolificinteractive.materialcalendarview;

/** Told when the shown page (month or week) changes; date is the first day of the page. */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
