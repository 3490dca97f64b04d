// Stand-in for com.prolificinteractive.materialcalendarview (its aar needs the unserved support library): the members the app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A calendar of one month (the weeks that hold it) or one week, as rows of seven day cells
 * (Sunday first) under a title bar with previous/next arrows. Decorators are applied, in the order
 * they were added, to the days they accept; tapping a day selects it.
 */
public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final LinearLayout topbar;
    private final TextView title;
    private final LinearLayout grid;
    private CalendarMode mode = CalendarMode.MONTHS;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private CalendarDay current = CalendarDay.today();
    private CalendarDay selected;
    private int tileHeight = -1;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    /** One day cell, checked while its day is selected. */
    public static class DayView extends CheckedTextView {
        private final CalendarDay day;
        private Drawable selectionDrawable;

        DayView(Context context, CalendarDay day) {
            super(context);
            this.day = day;
            setGravity(Gravity.CENTER);
        }

        public CalendarDay getDate() {
            return day;
        }

        /** The drawable shown while the day is selected (and, as a state list, otherwise). */
        public Drawable getSelectionDrawable() {
            return selectionDrawable;
        }
    }

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topbar = new LinearLayout(context);
        TextView prev = new TextView(context);
        prev.setText("<");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page(-1);
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        TextView next = new TextView(context);
        next.setText(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page(1);
            }
        });
        topbar.addView(prev);
        topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topbar.addView(next);
        addView(topbar);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        build();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarMode newMode = mode;

        public StateBuilder setCalendarDisplayMode(CalendarMode calendarMode) {
            newMode = calendarMode;
            return this;
        }

        public void commit() {
            mode = newMode;
            build();
        }
    }

    public State state() {
        return new State();
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) selected = null;
        build();
    }

    public void setTopbarVisible(boolean visible) {
        topbar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTileHeight(int height) {
        tileHeight = height;
        build();
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(date == null ? null : CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay day) {
        selected = selectionMode == SELECTION_MODE_NONE ? null : day;
        build();
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    /** Shows the page holding the day; a page change is reported to the month listener. */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) return;
        CalendarDay before = firstOfPage(current);
        current = day;
        build();
        if (!before.equals(firstOfPage(current)) && monthListener != null) {
            monthListener.onMonthChanged(this, firstOfPage(current));
        }
    }

    /** The first day of the page shown. */
    public CalendarDay getCurrentDate() {
        return firstOfPage(current);
    }

    public void addDecorators(List<? extends DayViewDecorator> list) {
        decorators.addAll(list);
        build();
    }

    public void invalidateDecorators() {
        build();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** The cell of the day when it is on the page shown, else null. */
    public DayView getDayView(CalendarDay day) {
        for (int r = 0; r < grid.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                DayView v = (DayView) row.getChildAt(c);
                if (v.getDate().equals(day)) return v;
            }
        }
        return null;
    }

    private void page(int step) {
        Calendar c = firstOfPage(current).getCalendar();
        if (mode == CalendarMode.WEEKS) c.add(Calendar.DAY_OF_MONTH, 7 * step);
        else c.add(Calendar.MONTH, step);
        setCurrentDate(CalendarDay.from(c));
    }

    private CalendarDay firstOfPage(CalendarDay day) {
        Calendar c = day.getCalendar();
        // Weeks always start on Sunday here, while the library lets the first day of the week be
        // set.
        if (mode == CalendarMode.WEEKS) c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        else c.set(Calendar.DAY_OF_MONTH, 1);
        return CalendarDay.from(c);
    }

    /**
     * Every change rebuilds the cells of the one shown page, and pages turn only by the arrows:
     * there is no swiping, unlike the library, which pages through a swipeable pager.
     */
    private void build() {
        if (grid == null) return;
        grid.removeAllViews();
        CalendarDay first = firstOfPage(current);
        // The title is plain digits with a 1-based month, such as 2024-3 for March, unlike the
        // library's formatted month name and year.
        title.setText(first.getYear() + "-" + (first.getMonth() + 1));
        Calendar c = first.getCalendar();
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        int rows = mode == CalendarMode.WEEKS ? 1 : 6;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final CalendarDay day = CalendarDay.from(c);
                DayView v = new DayView(getContext(), day);
                decorate(v, day, mode == CalendarMode.WEEKS || day.getMonth() == first.getMonth());
                row.addView(v, new LayoutParams(0, tileHeight > 0 ? tileHeight : LayoutParams.WRAP_CONTENT, 1));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        }
    }

    private void decorate(final DayView v, final CalendarDay day, boolean inPage) {
        if (!inPage) {
            v.setVisibility(INVISIBLE);
            return;
        }
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator d : decorators) {
            if (d.shouldDecorate(day)) d.decorate(facade);
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(text);
        v.selectionDrawable = facade.selection;
        Drawable bg = facade.selection != null ? facade.selection : facade.background;
        if (bg != null) {
            bg = bg.getConstantState() != null ? bg.getConstantState().newDrawable().mutate() : bg;
            v.setBackground(bg);
        }
        v.setChecked(day.equals(selected));
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionMode == SELECTION_MODE_NONE) return;
                selected = day;
                build();
                if (dateListener != null) dateListener.onDateSelected(MaterialCalendarView.this, day, true);
            }
        });
    }
}
