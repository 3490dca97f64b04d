// Hand-written stand-in for the support-library class android.support.design.widget.CoordinatorLayout
// (the support library is not available from any registry here).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout that coordinates an {@link AppBarLayout} with a scrolling sibling: children whose
 * behavior is {@link AppBarLayout.ScrollingViewBehavior} are placed below the app bar and follow
 * it, and vertical nested scrolls from them collapse the app bar first and expand it again once the
 * scrolling child is back at its top.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Decides how a child relates to its siblings; see {@link AppBarLayout.ScrollingViewBehavior}. */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** Whether the child's layout depends on the given sibling. */
        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }
    }

    /** FrameLayout params plus the child's behavior (also read from app:layout_behavior). */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        private Behavior mBehavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    String name = res != 0 ? c.getString(res) : attrs.getAttributeValue(i);
                    mBehavior = parseBehavior(c, attrs, name);
                }
            }
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setBehavior(Behavior behavior) {
            mBehavior = behavior;
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        private static Behavior parseBehavior(Context c, AttributeSet attrs, String name) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            // A name with no leading dot is used as a full class name, while the support library
            // puts its own widget package in front of a name that has no dot at all.
            String className = name.startsWith(".") ? c.getPackageName() + name : name;
            try {
                return (Behavior) Class.forName(className, true, c.getClassLoader())
                        .getConstructor(Context.class, AttributeSet.class).newInstance(c, attrs);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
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

    /** The app bar a child's behavior depends on, or null. */
    @SuppressWarnings("unchecked")
    private AppBarLayout dependencyOf(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        Behavior behavior = p instanceof LayoutParams ? ((LayoutParams) p).mBehavior : null;
        if (behavior == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View sibling = getChildAt(i);
            // Only AppBarLayout siblings are offered to layoutDependsOn, so a behavior that
            // depends on any other view is never matched, unlike the support library, which asks
            // about every sibling.
            if (sibling != child && sibling instanceof AppBarLayout
                    && behavior.layoutDependsOn(this, child, sibling)) {
                return (AppBarLayout) sibling;
            }
        }
        return null;
    }

    private AppBarLayout findAppBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AppBarLayout appBar = dependencyOf(child);
            if (appBar == null || child.getVisibility() == GONE) {
                continue;
            }
            // Fills the space below the app bar once the bar is fully collapsed.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                    - (appBar.getMeasuredHeight() - appBar.getTotalScrollRange());
            int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, available - lp.topMargin - lp.bottomMargin),
                    lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AppBarLayout appBar = dependencyOf(child);
            if (appBar != null) {
                int childTop = appBar.getBottom() + ((LayoutParams) child.getLayoutParams()).topMargin;
                child.layout(child.getLeft(), childTop, child.getRight(), childTop + child.getMeasuredHeight());
            }
        }
        onAppBarOffsetChanged();
    }

    /** Moves the children that follow the app bar along with its current offset. */
    void onAppBarOffsetChanged() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            AppBarLayout appBar = dependencyOf(child);
            if (appBar != null) {
                child.setTranslationY(appBar.getTranslationY());
            }
        }
    }

    // ---- nested scrolling from a scrolling child ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Nested scrolls go straight to the first AppBarLayout child and behaviors get no
        // nested-scroll callbacks here, whereas the support library passes them to each child's
        // Behavior.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0 && findAppBar() != null;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        AppBarLayout appBar = findAppBar();
        if (dy > 0 && appBar != null) {
            consumed[1] = appBar.consumeScroll(dy);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        AppBarLayout appBar = findAppBar();
        if (dyUnconsumed < 0 && appBar != null) {
            appBar.consumeScroll(dyUnconsumed);
        }
    }
}
