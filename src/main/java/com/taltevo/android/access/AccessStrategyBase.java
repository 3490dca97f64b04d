package com.taltevo.android.access;

import android.app.Activity;

/** An admission rule run for a screen of the given activity; redundancy is the rule's extra (e.g. a forum id). */
public abstract class AccessStrategyBase {

    protected final Activity context;
    /**
     * Null when the rule needs no extra; AccessController always passes null.
     */
    protected final String redundancy;

    public AccessStrategyBase(Activity context, String redundancy) {
        this.context = context;
        this.redundancy = redundancy;
    }
}
