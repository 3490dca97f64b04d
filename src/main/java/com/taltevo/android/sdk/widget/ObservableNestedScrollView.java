/*
 * Turns the stream of onScrollChanged calls into start and stop events. The first change after a
 * pause sets a flag and fires onStartScroll. Every change re-posts a stop check, which fires
 * onStopScroll once no change has come for 100 ms. Each change also reports whether the view can
 * still scroll up or down.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that reports when a scroll starts and stops, and when it reaches the top or
 * the bottom of its content.
 */
public class ObservableNestedScrollView extends NestedScrollView {

    public interface OnOverScrolledListener {
        void onOverScrolled(boolean isTop, boolean isBottom);
    }

    public interface OnScrollListener {
        void onStartScroll();

        void onStopScroll();
    }

    private static final long STOP_DELAY = 100;

    private OnOverScrolledListener mOnOverScrolledListener;
    private OnScrollListener mOnScrollListener;
    private boolean mScrolling;
    private final Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            mScrolling = false;
            if (mOnScrollListener != null) {
                mOnScrollListener.onStopScroll();
            }
        }
    };

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverScrolledListener(OnOverScrolledListener listener) {
        mOnOverScrolledListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The flag makes onStartScroll fire once per burst of changes, not on every change.
        if (!mScrolling) {
            mScrolling = true;
            if (mOnScrollListener != null) {
                mOnScrollListener.onStartScroll();
            }
        }
        // Removing before posting keeps a single pending check, so the stop comes 100 ms after the
        // last change rather than the first.
        removeCallbacks(mStopCheck);
        postDelayed(mStopCheck, STOP_DELAY);
        if (mOnOverScrolledListener != null) {
            // canScrollVertically(-1) is false when there is no content above; top and bottom are
            // both true when the content fits inside the view.
            boolean top = !canScrollVertically(-1);
            boolean bottom = !canScrollVertically(1);
            mOnOverScrolledListener.onOverScrolled(top, bottom);
        }
    }
}
