package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field (its clear icon is drawn by the layout).
 */
public class CleanableEditText extends EditText {

    /**
     * There is no one-argument constructor, so it is made only from layouts.
     */
    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
