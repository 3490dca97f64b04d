package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A small spinning indicator shown while a list loads more items.
 */
public class IndicatorView extends ProgressBar {

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spins with no progress value, since loading more has no known end.
        setIndeterminate(true);
    }
}
