package com.taltevo.android.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A blank gap of the given height between groups of form rows; getView adds it to the parent.
 */
public class EditGapLine extends EditView {
    private final int mHeight;
    private final boolean mTopLine;
    private final boolean mBottomLine;

    public EditGapLine(String tagName, int height, boolean topLine, boolean bottomLine) {
        super(tagName);
        mHeight = height;
        mTopLine = topLine;
        mBottomLine = bottomLine;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Each call makes a new gap and adds it to the parent itself. The caller must not add it
        // again, and every call adds another gap.
        View gap = new View(inflater.getContext());
        // Each line flag adds one pixel. For example, a height of 10 with both lines gives 12.
        gap.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight + (mTopLine ? 1 : 0) + (mBottomLine ? 1 : 0)));
        parent.addView(gap);
        return gap;
    }
}
