// Hand-written stand-in for the support-library class android.support.v7.widget.GridLayoutManager
// (the support library is not available from any registry here).
package android.support.v7.widget;

import android.content.Context;

/** Lays a RecyclerView's items out in rows of spanCount equal-width columns. */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
