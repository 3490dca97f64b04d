// Hand-written stand-in for the support-library class android.support.design.widget.AppBarLayout
// (the support library is not available from any registry here).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout that can scroll off the top of a {@link CoordinatorLayout}. Its offset
 * ranges from 0 (expanded) to minus {@link #getTotalScrollRange()} (collapsed); the range comes
 * from the leading children whose scroll flags include SCROLL. Offset listeners hear every change
 * and each layout.
 */
public class AppBarLayout extends LinearLayout {
    /** Notified with the app bar's vertical offset (0 when fully expanded, negative as it collapses). */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /** Behavior for a scrolling view placed below an AppBarLayout in a CoordinatorLayout. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }
    }

    /** LinearLayout params plus scroll flags (also read from app:layout_scrollFlags). */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        /**
         * Only these two flags are known here; the library also has enter-always,
         * enter-always-collapsed and snap flags, which this stub ignores.
         */
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2;

        int mScrollFlags;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_scrollFlags".equals(attrs.getAttributeName(i))) {
                    mScrollFlags = attrs.getAttributeIntValue(i, 0);
                }
            }
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private int mOffset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    /** How far the bar can scroll up: the scrollable leading children, down to their minimum height. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if ((lp.mScrollFlags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if ((lp.mScrollFlags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    /** Expands or collapses the bar fully. */
    public void setExpanded(boolean expanded) {
        // Jumps straight to the end offset, unlike the library, whose setExpanded(boolean)
        // animates once the bar is laid out.
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    /** Scrolls the bar by dy (positive collapses) within its range; returns the amount used. */
    int consumeScroll(int dy) {
        int old = mOffset;
        setOffset(old - dy);
        return old - mOffset;
    }

    private void setOffset(int offset) {
        offset = Math.max(-getTotalScrollRange(), Math.min(0, offset));
        if (offset != mOffset) {
            mOffset = offset;
            applyOffset();
        }
    }

    private void applyOffset() {
        // Moves the bar by translation, unlike the library, which shifts its layout position
        // through the bar's behavior.
        setTranslationY(mOffset);
        ViewParent parent = getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).onAppBarOffsetChanged();
        }
        for (OnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onOffsetChanged(this, mOffset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mOffset = Math.max(-getTotalScrollRange(), mOffset);
        applyOffset();
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
