/*
 * Draws a rounded track with a round knob whose diameter is the view's height. mOffset, the knob's
 * distance from the left end, is the only state onDraw uses besides the colours. While locked, a
 * drag moves the knob; on release it either goes to unlocked with a listener call or returns to
 * the start silently. setStateLock and setStateUnlock let the owner set either state directly.
 */
package com.taltevo.android.plugin.accesscontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide to open: dragging the knob to the right end unlocks (OnUnlockListener.onUnlock); letting go
 * earlier springs it back.
 */
public class UnlockView extends View {

    public interface OnUnlockListener {
        void onUnlock();

        void onLock();
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mKnobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnUnlockListener mListener;
    private boolean mLocked = true;
    private float mDownX, mOffset;

    public UnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#EFEFF4"));
        mKnobPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setOnUnlockListener(OnUnlockListener listener) {
        mListener = listener;
    }

    public void setSlideBackgroundColor(String color) {
        mTrackPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public boolean isLocked() {
        return mLocked;
    }

    /** Back to locked; notify = tell the listener. */
    public void setStateLock(boolean notify) {
        mLocked = true;
        mOffset = 0;
        invalidate();
        if (notify && mListener != null) mListener.onLock();
    }

    /** Shown unlocked (knob at the end); notify = tell the listener. */
    public void setStateUnlock(boolean notify) {
        mLocked = false;
        mOffset = getWidth() - getHeight();
        invalidate();
        if (notify && mListener != null) mListener.onUnlock();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or unlocked view lets touches pass; only setStateLock re-arms dragging.
        if (!isEnabled() || !mLocked) return false;
        // The knob can travel width minus height, at least 1 so the 90% test never compares
        // against 0. Width 600 and height 100 give 500, so a release at 450 or more unlocks.
        float travel = Math.max(1, getWidth() - getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is relative to where the finger went down and is clamped to the
                // track, so dragging left stays at 0.
                mOffset = Math.max(0, Math.min(travel, event.getX() - mDownX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mOffset = Math.max(0, Math.min(travel, event.getX() - mDownX));
                // A release short of 90% springs back through setStateLock(false), so onLock is
                // not called.
                if (mOffset >= travel * 0.9f) setStateUnlock(true);
                else setStateLock(false);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        canvas.drawRoundRect(0, 0, getWidth(), h, h / 2f, h / 2f, mTrackPaint);
        canvas.drawCircle(mOffset + h / 2f, h / 2f, h / 2f - 4, mKnobPaint);
    }
}
