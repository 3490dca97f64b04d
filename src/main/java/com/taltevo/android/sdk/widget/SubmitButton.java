package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A submit button with two states: 1 ready (enabled), 2 submitting (disabled).
 */
public class SubmitButton extends Button {

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(int state) {
        // Any state other than 2 enables the button, 0 included.
        setEnabled(state != 2);
    }
}
