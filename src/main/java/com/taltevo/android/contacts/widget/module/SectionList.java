package com.taltevo.android.contacts.widget.module;

/** One level of a section drop-down: its entries' names and the chosen entry. */
public abstract class SectionList {
    /**
     * Defaults to 0; the value is not range checked here.
     */
    public int currentSelectedPosition;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract String getName(int position);
}
