/*
 * A round image view that swaps between the checked and unchecked radio drawables and keeps the
 * matching flag.
 */
package com.taltevo.android.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A round check mark: filled when checked. */
public class CheckRadioView extends ImageView {
    private boolean mChecked;

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the unchecked drawable at once, so the image and mChecked agree from the start.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setImageResource(checked ? com.taltevo.android.R.drawable.ic_radio_checked
                : com.taltevo.android.R.drawable.ic_radio_unchecked);
    }

    public boolean isChecked() {
        return mChecked;
    }
}
