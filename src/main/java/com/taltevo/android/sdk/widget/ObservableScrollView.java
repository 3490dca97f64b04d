/*
 * Forwards every scroll position change to one listener and records from touch events whether a
 * gesture is under way. Either of two setters fills the same listener field.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position changes.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener mListener;
    private boolean mTouch;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    /** The same as setOnScrollChangedListener. */
    public void setOnScrollListener(OnScrollChangedListener listener) {
        // Whichever setter is called later replaces the listener set by the other.
        mListener = listener;
    }

    /** Whether a finger is on the view now. */
    public boolean isTouch() {
        return mTouch;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        int action = ev.getActionMasked();
        // Any action other than up or cancel, including move and extra-pointer events, counts as
        // touching; after the finger lifts, a fling can keep scrolling while isTouch is false.
        mTouch = action != android.view.MotionEvent.ACTION_UP && action != android.view.MotionEvent.ACTION_CANCEL;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs after the new position is already set; l and t are the new offsets, and oldl and
        // oldt the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
