/*
 * Lays out a minus label, a weighted centre label and a plus label in a row. Each click moves the
 * number by one step through setNum, which clamps it to min..max, updates the labels' enabled
 * state and redraws. A display loader, if set, supplies the shown text on every redraw; it gets no
 * argument, so it reads the number through getNum.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number between a minimum and a maximum, changed by steps with "-" and "+"; the shown text
 * comes from the display loader (else the number itself).
 */
public class NumberEditView extends LinearLayout {

    public interface DisplayLoader {
        String onNumberDisplayLoad();
    }

    private final TextView mTvMinus;
    private final TextView mTvNum;
    private final TextView mTvPlus;
    private double mMin = 0;
    private double mMax = Double.MAX_VALUE;
    private double mStep = 1;
    private double mNum;
    private DisplayLoader mDisplayLoader;

    public NumberEditView(Context context) {
        this(context, null);
    }

    public NumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mTvMinus = new TextView(context);
        mTvMinus.setText("-");
        mTvNum = new TextView(context);
        mTvNum.setGravity(Gravity.CENTER);
        mTvPlus = new TextView(context);
        mTvPlus.setText("+");
        addView(mTvMinus);
        addView(mTvNum, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTvPlus);
        mTvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(mNum - mStep);
            }
        });
        mTvPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(mNum + mStep);
            }
        });
        show();
    }

    public void setDisplayLoader(DisplayLoader loader) {
        mDisplayLoader = loader;
        show();
    }

    public void setMin(double min) {
        mMin = min;
        // Re-applies the new bound to the current number: with min 5, a number of 2 becomes 5. If
        // min is above max, min wins, because the lower bound is applied last in setNum.
        setNum(mNum);
    }

    public void setMax(double max) {
        mMax = max;
        setNum(mNum);
    }

    public void setStepLength(double step) {
        // Takes effect on the next click only; the current number is not snapped to a step
        // boundary.
        mStep = step;
    }

    /** Keeps the number within the minimum and the maximum. */
    public void setNum(double num) {
        // With min 0, max 10, step 3 and number 9, a plus click asks for 12, stores 10 and
        // disables plus.
        mNum = Math.max(mMin, Math.min(mMax, num));
        mTvMinus.setEnabled(mNum > mMin);
        mTvPlus.setEnabled(mNum < mMax);
        show();
    }

    public double getNum() {
        return mNum;
    }

    private void show() {
        // Without a loader the raw double is shown, so 3 appears as 3.0.
        mTvNum.setText(mDisplayLoader != null ? mDisplayLoader.onNumberDisplayLoad() : String.valueOf(mNum));
    }
}
