// Stand-in for com.prolificinteractive.materialcalendarview (its aar needs the unserved support library): the members the app calls.
package com.prolificinteractive.materialcalendarview;

/** Whether the calendar pages by month (six weeks shown) or by week. */
public enum CalendarMode {
    MONTHS, WEEKS
}
