/*
 * Draws a row of dots centred in the view: the dot for the current page is filled and the others
 * are outlined. setCount sets the number of dots. setViewPager sets the starting page and
 * registers a listener that moves the filled dot on each page selection and reports when dragging
 * starts and stops. Those reports go to the listener from setScrollStateChangedListener, or, when
 * none is set, to the hosting Context if it implements OnPageScrollStateChanged.
 */
package com.taltevo.android.sdk.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under a banner pager, one per page, the current one filled.
 */
public class CyclicCirclePageIndicator extends View {

    /** Told when the user starts (true) or stops (false) dragging the pager. */
    public interface OnPageScrollStateChanged {
        void onScrollStateChanged(boolean enable);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;
    private OnPageScrollStateChanged mListener;

    public CyclicCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setScrollStateChangedListener(OnPageScrollStateChanged listener) {
        mListener = listener;
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        mCurrent = initialPosition;
        // The pager moves before the listener is added, so this first move does not pass through
        // onPageSelected; mCurrent is set directly above instead.
        pager.setCurrentItem(initialPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    // Every state other than dragging, such as idle or settling, is reported as
                    // false.
                    mListener.onScrollStateChanged(state == ViewPager.SCROLL_STATE_DRAGGING);
                } else if (getContext() instanceof OnPageScrollStateChanged) {
                    ((OnPageScrollStateChanged) getContext()).onScrollStateChanged(state == ViewPager.SCROLL_STATE_DRAGGING);
                }
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, so each dot's diameter is half the view's height.
        float r = getHeight() / 4f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setStyle(i == mCurrent ? Paint.Style.FILL : Paint.Style.STROKE);
            // Centres sit 3r apart, symmetric about the middle. With 3 dots the offsets are -3r, 0
            // and 3r; with 4 dots they are -4.5r, -1.5r, 1.5r and 4.5r.
            canvas.drawCircle(getWidth() / 2f + (i - (mCount - 1) / 2f) * r * 3, getHeight() / 2f, r, mPaint);
        }
    }
}
