package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * A grid of launchpad cells laid out at its full height (it sits inside scrolling pages); cells
 * carry how many columns they span.
 */
public class SpanVariableGridView extends GridView {

    /** A cell's layout params with the columns it spans. */
    public static class LayoutParams extends AbsListView.LayoutParams {
        public int span = 1;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** An adapter told where each child lands (its position, the column count and its span). */
    public interface CalculateChildrenPosition {
        void onCalculatePosition(android.view.View view, int position, int numColumns, int childSpan);
    }

    public SpanVariableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
