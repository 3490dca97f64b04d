// Hand-written stand-in for the support-library class android.support.v4.widget.NestedScrollView
// (the support library is not available from any registry here).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A vertical ScrollView that takes part in nested scrolling by default, so an enclosing
 * CoordinatorLayout can react to its scrolls.
 */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Needs API 21, unlike the support class.
        setNestedScrollingEnabled(true);
    }
}
