/*
 * Two separate features share the view: a Checkable flag that setChecked mirrors into the selected
 * state and pushes down the view tree, and a ratio measurement that onMeasure applies only when
 * both ratios given through the setters are positive. isChecked and toggle work on the same
 * mChecked flag.
 */
package com.taltevo.android.sdk.widget.checkableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that keeps a checked state and passes it to its checkable children; its height
 * can follow its width by a ratio (height = width * heightRatio / widthRatio).
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private boolean mChecked;
    private float mHeightRatio;
    private float mWidthRatio;

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(float heightRatio) {
        mHeightRatio = heightRatio;
    }

    public void setWidthRatio(float widthRatio) {
        mWidthRatio = widthRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both ratios start at 0, so the height spec passes through unchanged until both setters
        // have run, and a zero width size is skipped; a width of 300 with heightRatio 2 and
        // widthRatio 3 gives an exact height of 200.
        if (mHeightRatio > 0 && mWidthRatio > 0 && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mHeightRatio / mWidthRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        setChildrenChecked(this, checked);
    }

    /**
     * Recursion stops at the first Checkable on each branch: that child gets the state and is left
     * to pass it on itself, so its own children are not visited here.
     */
    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
