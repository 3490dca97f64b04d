/*
 * Draws the letters set through setB in equal-height cells and maps each touch's y position to a
 * cell. The touched cell, kept in mChoose, is drawn highlighted, reported once per change to the
 * listener and shown in the optional text view. Lifting or cancelling the touch clears the
 * highlight and hides the text view.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of a list: touching a letter tells the listener and shows the
 * letter in the given text view while the finger is down.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /**
     * Starts empty, so drawing and touch handling do nothing until letters are set.
     */
    private String[] mLetters = new String[0];
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the touched letter, or -1 when none is touched.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    /** The letters shown, top to bottom. */
    public void setB(String[] letters) {
        mLetters = letters;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.length == 0) {
            return;
        }
        // Cell height; a view 520 px tall with 26 letters gives 20 px per cell.
        float single = getHeight() / (float) mLetters.length;
        // Text size is 80% of the smaller of cell height and view width, e.g. 16 for 20 px cells
        // in a 30 px wide bar.
        mPaint.setTextSize(Math.min(single, getWidth()) * 0.8f);
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.BLUE : Color.DKGRAY);
            // x centres each letter horizontally, and the baseline sits at the bottom edge of its
            // cell.
            float x = getWidth() / 2f - mPaint.measureText(mLetters[i]) / 2f;
            canvas.drawText(mLetters[i], x, single * (i + 1), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return true;
        }
        // E.g. y 250 in a 520 px view with 26 letters gives 12.5, truncated to 12. A y slightly
        // above the top truncates to 0, and out-of-range values are skipped below.
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextView != null) {
                mTextView.setVisibility(View.INVISIBLE);
            }
        } else if (index != mChoose && index >= 0 && index < mLetters.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters[index]);
            }
            if (mTextView != null) {
                mTextView.setText(mLetters[index]);
                mTextView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
