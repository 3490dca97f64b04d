/*
 * Extends the support pull-to-refresh layout in two ways: canChildScrollUp can answer for a view
 * set with setScrollableChild instead of the direct child, and onTouchEvent watches the touch
 * stream to report a drag's start and end to a listener. mDragging pairs the two reports, so each
 * reported start gets one end report: onDrag(false) when a refresh was started, onCancel
 * otherwise.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pull-to-refresh layout whose content may be a view deeper inside it (setScrollableChild),
 * telling a listener when a pull starts and when it ends without refreshing.
 */
public class ZlSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface onDragListener {
        void onDrag(boolean isDrag);

        void onCancel();
    }

    private View mScrollableChild;
    private onDragListener mOnDragListener;
    private boolean mDragging;

    public ZlSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ZlSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(View child) {
        mScrollableChild = child;
    }

    public void setOnDragListener(onDragListener listener) {
        mOnDragListener = listener;
    }

    @Override
    public boolean canChildScrollUp() {
        // With a scrollable child set, a pull can only begin once that child is at its top; -1
        // asks whether it can still scroll up.
        if (mScrollableChild != null) {
            return mScrollableChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The parent handles the event first, so on UP the isRefreshing check below sees what the
        // parent's own handling of that UP decided.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // Only the first MOVE of a gesture reports a start, and a disabled layout reports none.
        if (action == MotionEvent.ACTION_MOVE && !mDragging && isEnabled()) {
            mDragging = true;
            if (mOnDragListener != null) {
                mOnDragListener.onDrag(true);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mDragging) {
            mDragging = false;
            if (mOnDragListener != null) {
                if (isRefreshing()) {
                    mOnDragListener.onDrag(false);
                } else {
                    mOnDragListener.onCancel();
                }
            }
        }
        return handled;
    }
}
