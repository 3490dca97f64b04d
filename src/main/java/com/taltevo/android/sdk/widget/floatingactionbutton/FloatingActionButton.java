package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A round action button floating over the content.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the button off the screen (it keeps its place), e.g. while the list scrolls down. */
    public void hide(boolean animate) {
        setVisibility(INVISIBLE);
    }

    public void show(boolean animate) {
        setVisibility(VISIBLE);
    }
}
