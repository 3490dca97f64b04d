package com.taltevo.android.sdk.widget.checkableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * A ImageView that keeps a checked state (list rows pass theirs down) and shows it as its selected state.
 */
public class CheckableImageView extends ImageView implements Checkable {

    private boolean mChecked;

    public CheckableImageView(Context context) {
        super(context);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Mirrored into the selected state, so a state_selected drawable shows the checked state.
     */
    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Flips the stored flag, not the selected state, so both stay in step only through
        // setChecked.
        setChecked(!mChecked);
    }
}
