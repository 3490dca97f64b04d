package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;

/**
 * A launchpad grid whose cells can be reordered. The cells take taps; the grid watches for a long
 * press on a cell itself (tells its OnItemLongClickListener and takes the rest of that touch).
 * startDragAndDrop picks the long-pressed cell (else the next touch picks the cell under the
 * finger), and dropping it on another cell tells the listener to move it there and redraws.
 */
public class DragAndDropGridView extends SpanVariableGridView {

    public interface DragAndDropListener {
        void onDragItem(int from);

        void onDraggingItem(int from, int to);

        void onDropItem(int from, int to);

        boolean isDragAndDropEnabled(int position);
    }

    private DragAndDropListener mListener;
    private boolean mDragging;
    private int mFrom = INVALID_POSITION;
    private int mDownPosition = INVALID_POSITION;
    private boolean mLongPressed;

    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            View child = getChildAt(mDownPosition - getFirstVisiblePosition());
            if (child != null && getOnItemLongClickListener() != null) {
                mLongPressed = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                getOnItemLongClickListener().onItemLongClick(DragAndDropGridView.this, child, mDownPosition, getItemIdAtPosition(mDownPosition));
            }
        }
    };

    public DragAndDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemMargin(int margin) {
        setHorizontalSpacing(margin);
        setVerticalSpacing(margin);
    }

    public void setLineSpacing(int spacing) {
        setVerticalSpacing(spacing);
    }

    public void setColumnSpacing(int spacing) {
        setHorizontalSpacing(spacing);
    }

    public void setDragAndDropListener(DragAndDropListener listener) {
        mListener = listener;
    }

    public void startDragAndDrop() {
        mDragging = true;
        if (mLongPressed && mListener != null && mListener.isDragAndDropEnabled(mDownPosition)) {
            mFrom = mDownPosition;
            mListener.onDragItem(mFrom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLongPressed = false;
                mDownPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                removeCallbacks(mLongPress);
                if (mDownPosition != INVALID_POSITION) {
                    postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointToPosition((int) ev.getX(), (int) ev.getY()) != mDownPosition) {
                    removeCallbacks(mLongPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                break;
            default:
                break;
        }
        return mLongPressed || mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging || mListener == null) {
            if (!mLongPressed) {
                return super.onTouchEvent(ev);
            }
            mLongPressed = ev.getActionMasked() != MotionEvent.ACTION_UP && ev.getActionMasked() != MotionEvent.ACTION_CANCEL;
            return true;
        }
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mFrom = position != INVALID_POSITION && mListener.isDragAndDropEnabled(position) ? position : INVALID_POSITION;
                if (mFrom != INVALID_POSITION) {
                    mListener.onDragItem(mFrom);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mFrom != INVALID_POSITION && position != INVALID_POSITION && position != mFrom
                        && mListener.isDragAndDropEnabled(position)) {
                    mListener.onDraggingItem(mFrom, position);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mFrom != INVALID_POSITION && position != INVALID_POSITION && mListener.isDragAndDropEnabled(position)) {
                    mListener.onDropItem(mFrom, position);
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                }
                removeCallbacks(mLongPress);
                mDragging = false;
                mLongPressed = false;
                mFrom = INVALID_POSITION;
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                mDragging = false;
                mLongPressed = false;
                mFrom = INVALID_POSITION;
                break;
            default:
                break;
        }
        return true;
    }
}
