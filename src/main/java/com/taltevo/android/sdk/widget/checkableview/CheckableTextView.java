package com.taltevo.android.sdk.widget.checkableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * A TextView that keeps a checked state (list rows pass theirs down) and shows it as its selected state.
 */
public class CheckableTextView extends TextView implements Checkable {

    private boolean mChecked;

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // Mirrored into the selected state, so a state_selected colour or drawable shows it.
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Flips the stored flag through setChecked, so selected follows.
        setChecked(!mChecked);
    }
}
