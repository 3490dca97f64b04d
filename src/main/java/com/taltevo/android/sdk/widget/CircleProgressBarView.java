/*
 * Draws a white, anti-aliased ring stroke whose arc grows with progress over max. The oval is
 * fixed once, in the constructor, from the width and height passed in, so the ring does not follow
 * later changes to the view's size.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to max.
 */
public class CircleProgressBarView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    public CircleProgressBarView(Context context, int width, int height) {
        super(context);
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.WHITE);
        int size = Math.min(width, height);
        // Centres a square of the smaller side and insets it by half the stroke so the stroke
        // stays inside the square: width 200, height 100 and stroke 6 give left 53, top 3, right
        // 147, bottom 97.
        float left = (width - size) / 2f + stroke / 2;
        float top = (height - size) / 2f + stroke / 2;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void setProgress(int progress) {
        // Clamped to 0..max so the sweep never passes a full circle; setMax does not re-clamp a
        // value set earlier.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMax > 0) {
            // Starts at -90 degrees (the top) and sweeps clockwise: progress 25 of 100 sweeps 90
            // degrees. Nothing is drawn when max is 0 or less, so there is no division by zero.
            canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
        }
    }
}
