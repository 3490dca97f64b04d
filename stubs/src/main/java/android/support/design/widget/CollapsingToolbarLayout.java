// Hand-written stand-in for the support-library class
// android.support.design.widget.CollapsingToolbarLayout (the support library is not available from
// any registry here).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout meant as the collapsing child of an {@link AppBarLayout}. It collapses down to the
 * height of its toolbar (its minimum height); while the app bar scrolls, pinned children stay in
 * place and parallax children move at half speed.
 */
public class CollapsingToolbarLayout extends FrameLayout implements AppBarLayout.OnOffsetChangedListener {
    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** FrameLayout params plus the collapse mode (also read from app:layout_collapseMode). */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int COLLAPSE_MODE_OFF = 0;
        public static final int COLLAPSE_MODE_PIN = 1;
        public static final int COLLAPSE_MODE_PARALLAX = 2;

        int mCollapseMode = COLLAPSE_MODE_OFF;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_collapseMode".equals(attrs.getAttributeName(i))) {
                    mCollapseMode = attrs.getAttributeIntValue(i, COLLAPSE_MODE_OFF);
                }
            }
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the minimum height is set here, from the tallest android.widget.Toolbar child;
        // unlike the support library, this stub draws no collapsing title and no content scrim.
        super.onLayout(changed, left, top, right, bottom);
        int collapsed = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof android.widget.Toolbar) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                collapsed = Math.max(collapsed, child.getHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        if (getMinimumHeight() != collapsed) {
            setMinimumHeight(collapsed);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.mCollapseMode == LayoutParams.COLLAPSE_MODE_PIN) {
                int maxOffset = getHeight() - child.getBottom() - lp.bottomMargin;
                child.setTranslationY(Math.max(0, Math.min(-verticalOffset, maxOffset)));
            } else if (lp.mCollapseMode == LayoutParams.COLLAPSE_MODE_PARALLAX) {
                // The factor is fixed at 0.5 and app:layout_collapseParallaxMultiplier is never
                // read, whereas the support library takes the multiplier from that attribute, with
                // 0.5 as its default.
                child.setTranslationY(-verticalOffset * 0.5f);
            }
        }
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
