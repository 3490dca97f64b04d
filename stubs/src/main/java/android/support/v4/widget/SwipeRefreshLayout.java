// Hand-written stand-in for the support-library class android.support.v4.widget.SwipeRefreshLayout
// (the support library is not available from any registry here).
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrollable child. Pulling down while the child is scrolled to its top drags a spinner
 * down; releasing it far enough starts a refresh and calls the {@link OnRefreshListener}. The
 * spinner stays visible while {@link #isRefreshing()}.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int TRIGGER_DISTANCE_DIP = 64;

    /** Called when a pull gesture starts a refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar mSpinner;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mDownY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DISTANCE_DIP * context.getResources().getDisplayMetrics().density;
        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);
        mSpinner.setVisibility(GONE);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(mSpinner, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(mSpinner);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Shows or hides the refresh spinner; this does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mSpinner.setTranslationY(0);
        mSpinner.setAlpha(1f);
        if (refreshing) {
            bringChildToFront(mSpinner);
        }
        mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            // Context.getColor needs API 23, unlike the support class.
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    /** The spinner is drawn in the first color. */
    public void setColorSchemeColors(int... colors) {
        // Only the first color tints the spinner; the support class cycles through all given
        // colors.
        if (colors.length > 0) {
            mSpinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    /** The child this layout wraps: the first child other than the spinner. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mSpinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the wrapped child can still scroll up, in which case a pull scrolls it instead. */
    public boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    /**
     * Unlike the support class, this is no nested-scrolling parent, so only touches it receives
     * start a pull.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return !canChildScrollUp();
            case MotionEvent.ACTION_MOVE: {
                float pulled = (ev.getY() - mDownY) * DRAG_RATE;
                if (!mBeingDragged && ev.getY() - mDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                if (mBeingDragged) {
                    bringChildToFront(mSpinner);
                    mSpinner.setVisibility(pulled > 0 ? VISIBLE : GONE);
                    mSpinner.setTranslationY(Math.min(Math.max(0, pulled), mTriggerDistance * 1.5f));
                    mSpinner.setAlpha(Math.min(1f, Math.max(0f, pulled / mTriggerDistance)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                boolean trigger = mBeingDragged && (ev.getY() - mDownY) * DRAG_RATE > mTriggerDistance;
                mBeingDragged = false;
                // A short release hides the spinner at once; the support class animates it back.
                setRefreshing(trigger);
                if (trigger && mListener != null) {
                    mListener.onRefresh();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                setRefreshing(false);
                return false;
            default:
                return true;
        }
    }
}
