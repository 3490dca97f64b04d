/*
 * Builds a new full-width line one pixel high on every getView call and adds it to the parent
 * itself, optionally indented from the left.
 */
package com.taltevo.android.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;

/**
 * A thin line between two form rows; getView adds it to the parent.
 */
public class EditVerticalDivider extends EditView {
    private final boolean mIndent;

    public EditVerticalDivider(String tagName, boolean indent) {
        super(tagName);
        mIndent = indent;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        View line = new View(inflater.getContext());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // The indent is a dimension resource converted to whole pixels; without the indent, the
        // line starts at the left edge.
        lp.leftMargin = mIndent ? inflater.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_module_default) : 0;
        line.setLayoutParams(lp);
        line.setBackgroundResource(R.color.editor_divider);
        parent.addView(line);
        return line;
    }
}
