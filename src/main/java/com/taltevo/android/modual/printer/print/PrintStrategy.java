package com.taltevo.android.modual.printer.print;

import android.app.Activity;

/**
 * A way of printing some content (e.g. an order receipt) from a screen.
 */
public abstract class PrintStrategy {

    protected Activity context;
    protected String content;

    public PrintStrategy(Activity context, String content) {
        this.context = context;
        this.content = content;
    }

    /**
     * Subclasses print the content given at construction, using the activity as context.
     */
    public abstract void print();
}
