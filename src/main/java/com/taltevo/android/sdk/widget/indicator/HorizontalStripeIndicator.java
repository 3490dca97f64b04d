/*
 * Each page gets a slot two units wide, w = width / (2 * count), with its stripe in the middle
 * unit, from 0.5w to 1.5w, over the full height. A width of 400 with 4 pages gives w = 50, so page
 * 1's stripe runs from 125 to 175.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of short stripes, one per page, the current one drawn solid.
 */
public class HorizontalStripeIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;

    public HorizontalStripeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        mCurrent = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pages nothing is drawn, which also avoids dividing by zero below.
        if (mCount == 0) {
            return;
        }
        float w = getWidth() / (mCount * 2f);
        for (int i = 0; i < mCount; i++) {
            mPaint.setAlpha(i == mCurrent ? 255 : 90);
            canvas.drawRect(w * (2 * i + 0.5f), 0, w * (2 * i + 1.5f), getHeight(), mPaint);
        }
    }
}
