package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A submit button as text: state 1 is ready, 2 is busy (a request runs) and 0 is disabled; only
 * the ready state takes clicks.
 */
public class SubmitTextView extends TextView {

    public static final int STATE_DISABLED = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_BUSY = 2;

    /**
     * Ready until updateState is called.
     */
    private int mState = STATE_READY;

    public SubmitTextView(Context context) {
        super(context);
    }

    public SubmitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return mState;
    }

    /**
     * The value is stored as given. Anything other than STATE_READY disables clicks, values
     * outside 0..2 included.
     */
    public void updateState(int state) {
        mState = state;
        setEnabled(state == STATE_READY);
    }
}
