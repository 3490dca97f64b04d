// Hand-written stand-in for the support-library class android.support.v7.widget.LinearLayoutManager
// (the support library is not available from any registry here).
package android.support.v7.widget;

import android.content.Context;

/** Lays a RecyclerView's items out one per row, vertically or horizontally. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private boolean mSmoothScrollbarEnabled = true;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Reverse layout is not supported by this stand-in. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        // The support library lays the items out from the end instead of throwing.
        if (reverseLayout) {
            throw new UnsupportedOperationException("reverseLayout is not supported");
        }
        mOrientation = orientation;
    }

    @Override
    int orientation() {
        return mOrientation;
    }

    /** The list draws no scroll bars, so the setting is only remembered. */
    public void setSmoothScrollbarEnabled(boolean enabled) {
        mSmoothScrollbarEnabled = enabled;
    }

    /** Position of the first item at least partly in view, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findFirstVisiblePosition();
    }

    /** Position of the last item at least partly in view, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findLastVisiblePosition();
    }
}
