package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid the apartment screens lay their cells in. */
public class HeaderGridView extends GridView {

    /**
     * A plain GridView: both constructors pass straight to it.
     */
    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
