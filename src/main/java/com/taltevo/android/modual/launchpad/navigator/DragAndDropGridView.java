package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A launchpad grid whose cells can be reordered: after startDragAndDrop the next touch picks the
 * cell under the finger and dropping it on another cell tells the listener to move it there.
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
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        if (!mDragging || mListener == null) {
            return super.onTouchEvent(ev);
        }
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                mFrom = position != INVALID_POSITION && mListener.isDragAndDropEnabled(position) ? position : INVALID_POSITION;
                if (mFrom != INVALID_POSITION) {
                    mListener.onDragItem(mFrom);
                }
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                if (mFrom != INVALID_POSITION && position != INVALID_POSITION && position != mFrom
                        && mListener.isDragAndDropEnabled(position)) {
                    mListener.onDraggingItem(mFrom, position);
                }
                break;
            case android.view.MotionEvent.ACTION_UP:
                if (mFrom != INVALID_POSITION && position != INVALID_POSITION && mListener.isDragAndDropEnabled(position)) {
                    mListener.onDropItem(mFrom, position);
                }
                mDragging = false;
                mFrom = INVALID_POSITION;
                break;
            case android.view.MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mFrom = INVALID_POSITION;
                break;
            default:
                break;
        }
        return true;
    }
}
